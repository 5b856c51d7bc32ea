// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no reachable registry serves and
// which is not rebuilt here: a banner view that asks no server and so never loads an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
    }

    /**
     * Sends nothing, so the listener's onAdLoaded is never called.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
