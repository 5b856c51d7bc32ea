// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not rebuilt here: the banner
// size that App asks for.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
