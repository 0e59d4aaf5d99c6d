// Ads SDK stand-in (plain, no network): an ad service is not rebuilt here.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
