// Stand-in for the Appodeal consent error (com.appodeal.consent.ConsentManagerError), written from
// AdsMain.kt, which only names the type in its callback. None is ever reported.
package com.appodeal.consent;

public class ConsentManagerError {
}
