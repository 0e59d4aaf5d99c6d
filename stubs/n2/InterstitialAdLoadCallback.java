// Ads SDK stand-in (plain, no network): an ad service is not rebuilt here.
// a() reports a failed load, b() hands over the loaded ad.
package n2;

import a2.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void a(LoadAdError loadAdError) {
    }

    public void b(Object ad) {
    }
}
