/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad network is reached
 * and no ad is shown, so every screen goes on without one. */
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
