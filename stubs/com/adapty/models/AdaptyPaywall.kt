// Stand-in for the Adapty billing SDK's paywall (com.adapty.models.AdaptyPaywall), written from
// the callers in this app: Money2.kt only passes it on to getPaywallProducts and logShowPaywall.
package com.adapty.models

class AdaptyPaywall(val placementId: String, val vendorProductIds: List<String>)
