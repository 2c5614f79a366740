/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad network is reached
 * and no ad is shown, so every screen goes on without one. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
