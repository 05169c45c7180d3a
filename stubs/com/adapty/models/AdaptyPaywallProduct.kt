// Stand-in for the Adapty billing SDK's product (com.adapty.models.AdaptyPaywallProduct), written
// from the callers in this app: Money2.kt reads vendorProductId and price.localizedString,
// price.amount and price.currencySymbol.
package com.adapty.models

import java.math.BigDecimal

class AdaptyPaywallProduct(val vendorProductId: String, val price: Price) {
    class Price(val amount: BigDecimal, val currencySymbol: String, val localizedString: String)
}
