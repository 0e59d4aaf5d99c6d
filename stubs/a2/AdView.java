// Ads SDK stand-in (plain, no network): an ad service is not rebuilt here.
package a2;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
