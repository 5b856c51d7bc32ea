// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not rebuilt here: what App
// listens to; the stand-in AdView never calls it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
