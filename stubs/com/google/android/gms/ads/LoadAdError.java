/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad network is reached
 * and no ad is shown, so every screen goes on without one. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
