/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad network is reached
 * and no ad is shown, so every screen goes on without one. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A plain view for the banner's place in a layout; it stays empty. */
public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(new LoadAdError("No ad network is reachable here."));
        }
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
