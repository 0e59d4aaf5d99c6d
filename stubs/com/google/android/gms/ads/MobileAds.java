// Ads SDK stand-in (plain, no network): an ad service is not rebuilt here.
// initialize() reports completion at once, on the calling thread.
package com.google.android.gms.ads;

import a2.RequestConfiguration;

import android.content.Context;

import g2.InitializationStatus;
import g2.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus());
    }
}
