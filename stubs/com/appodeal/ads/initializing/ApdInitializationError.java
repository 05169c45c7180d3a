// Stand-in for the Appodeal ads SDK's initialisation error
// (com.appodeal.ads.initializing.ApdInitializationError), written from AdsMain.kt, which only
// names the type in its callback. None is ever reported.
package com.appodeal.ads.initializing;

public class ApdInitializationError {
}
