// Ads SDK stand-in (plain, no network): an ad service is not rebuilt here.
// An adaptive banner size: c() gives its height in pixels, 50 dp at the display density.
package a2;

import android.content.Context;

public final class AdSize {
    public static AdSize a(Context context, int widthDp) {
        return new AdSize();
    }

    public int c(Context context) {
        return Math.round(50 * context.getResources().getDisplayMetrics().density);
    }
}
