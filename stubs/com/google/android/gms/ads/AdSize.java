// Ads SDK stand-in (plain, no network): an ad service is not rebuilt here.
// An anchored adaptive banner size: getHeightInPixels() gives its height in pixels, 50 dp at the display density.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        return new AdSize();
    }

    public int getHeightInPixels(Context context) {
        return Math.round(50 * context.getResources().getDisplayMetrics().density);
    }
}
