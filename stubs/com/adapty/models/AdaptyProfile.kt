// Stand-in for the Adapty billing SDK's profile (com.adapty.models.AdaptyProfile), written from
// the callers in this app: they read accessLevels["premium"]?.isActive and ?.vendorProductId.
package com.adapty.models

class AdaptyProfile(val accessLevels: Map<String, AccessLevel>) {
    class AccessLevel(val isActive: Boolean, val vendorProductId: String)
}
