// Ads SDK stand-in (plain, no network): an ad service is not rebuilt here.
// Every load succeeds on the main thread; showing an ad dismisses it at once.
package n2;

import a2.AdRequest;
import a2.FullScreenContentCallback;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.b(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void e(Activity activity) {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.e();
        }
    }
}
