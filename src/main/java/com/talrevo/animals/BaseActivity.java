/*
 * Provides the shared base for this app's screens: it sets up preferences, language, TV detection,
 * sound, vibration and ads, which subclasses then use. onCreate must run first because it fills
 * prefs, prefsEditor, language and the sound and vibration flags that the other methods read.
 * Sounds go through one MediaPlayer field that each new sound, onStop and the completion callback
 * release. Banner and interstitial ads share one AdRequest. The banner height is cached in
 * preferences so a subclass can size its container before an ad arrives.
 */
package com.talrevo.animals;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Arrays;
import java.util.Locale;

/**
 * The static fields are shared by every screen and are reset each time any subclass's onCreate
 * runs.
 */
public abstract class BaseActivity extends ComponentActivity implements View.OnTouchListener {
    protected static final String[] supportedLanguages = {"en", "es", "pt", "it", "fr", "de", "sr", "xx", "hr", "mk", "ru", "bg", "sl", "tr"};
    protected static int maxImageSize;
    protected static int languageCount = 0;
    protected static boolean isTelevision;
    protected final AdRequest adRequest = new AdRequest.Builder().build();
    protected SharedPreferences prefs;
    protected SharedPreferences.Editor prefsEditor;
    protected boolean vibrationEnabled, soundEnabled;
    protected int bannerHeight;
    protected InterstitialAd interstitialAd;
    protected String language;
    protected MediaPlayer mediaPlayer;
    private Vibrator vibrator;

    /**
     * Width is converted from pixels to dp, and landscape subtracts 200 dp. Example: 1080 px at
     * density 2.625 gives 411 dp in portrait; 2340 px in landscape gives 891 − 200 = 691 dp. The
     * ad SDK then picks an anchored adaptive height for that width.
     */
    protected static AdSize computeAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth;
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            adWidth = (int) (widthPixels / density) - 200;
        } else {
            adWidth = (int) (widthPixels / density);
        }
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Used as the completion listener, so a finished sound frees its native resources and the
     * field no longer points at a released player.
     */
    private void releasePlayer(MediaPlayer mp) {
        mp.release();
        mediaPlayer = null;
    }

    /**
     * On failure the field is cleared. On success the ad is stored, and its dismiss callback
     * clears the field again, so a stored ad is only kept until it has been dismissed once.
     */
    protected void loadInterstitialAd() {
        InterstitialAd.load(
                this,
                getResources().getString(R.string.interstitial_ad_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        onInterstitialLoaded(ad);
                    }

                    public void onInterstitialLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                interstitialAd = null;
                            }
                        });
                    }
                });
    }

    /**
     * Needs a view with id bannerAdContainer in the current layout and must run on the UI thread,
     * because it creates and attaches views.
     */
    protected void loadBannerAd() {
        final FrameLayout adContainer = findViewById(R.id.bannerAdContainer);
        int adHeight = computeAdSize(this).getHeightInPixels(getApplicationContext());

        // Create a new ad view.
        BaseAdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_id));

        // Replace ad container with new ad view.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        adView.setAdSize(computeAdSize(this));
        adView.loadAd(adRequest);

        // The new height is only written to the layout and to preferences when it differs from the
        // cached value, so repeated loads of the same size cause no relayout or write.
        if (bannerHeight != adHeight) {
            bannerHeight = adHeight;
            adContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight));
            prefsEditor.putInt("visinaBannera", bannerHeight).apply();
        }
    }

    /**
     * Reads the language field, so it must come after onCreate has validated that field.
     */
    protected void applyLocale() {
        Locale.setDefault(new Locale(language));
        Resources res = getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        Configuration configuration = res.getConfiguration();
        configuration.locale = new Locale(language);
        res.updateConfiguration(configuration, metrics);
    }

    @Override
    public void finish() {
        super.finish();
        // The custom close animation is applied only below UPSIDE_DOWN_CAKE; newer systems use
        // their default transition.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overridePendingTransition(R.anim.dolazi_sa_leve, R.anim.izlazi_na_desno);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiModeManager uiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);
        // The static TV flag is recomputed on each create. Subclasses use it to skip banners and
        // vibration and to turn on focus handling.
        isTelevision = uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefsEditor = prefs.edit();

        bannerHeight = prefs.getInt("visinaBannera", 0);

        // The stored language wins over the device language. Anything outside supportedLanguages
        // falls back to "en": for example, a device set to "ja" with nothing stored ends up with
        // "en". The result is written back, so later reads always find a supported code.
        String defaultLanguage = Locale.getDefault().getLanguage();
        language = prefs.getString("Jezik", defaultLanguage);
        if (!Arrays.asList(supportedLanguages).contains(language)) {
            language = "en";
        }
        prefsEditor.putString("Jezik", language).apply();
        applyLocale();

        vibrationEnabled = prefs.getBoolean("Vibracija", true);
        soundEnabled = prefs.getBoolean("Sound", true);
        maxImageSize = prefs.getInt("MaksimalnaSlika", 50);
        // The count is the length of the string array resource, so it follows whatever entries
        // that array holds in the current locale.
        languageCount = getResources().getStringArray(R.array.drugiJezikArray).length;

        vibrator = (Vibrator) getApplicationContext().getSystemService(VIBRATOR_SERVICE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stop and release are wrapped separately, so a player in a bad state that fails to stop
        // still gets released.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (Exception ignored) {
            }
            try {
                mediaPlayer.release();
            } catch (Exception ignored) {
            }
            mediaPlayer = null;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.animate().scaleX(0.6f).setDuration(250);
                view.animate().scaleY(0.6f).setDuration(250);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.animate().cancel();
                view.animate().scaleX(1).setDuration(250);
                view.animate().scaleY(1).setDuration(250);
        }
        return false;
    }

    protected void playSound(int soundResID, boolean previewSound) {
        // Any previous sound is cut off and freed first, so at most one player exists at a time.
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            } catch (IllegalStateException ignored) {
            }
            try {
                mediaPlayer.release();
            } catch (IllegalStateException ignored) {
            }
            mediaPlayer = null;
        }
        // previewSound lets a sound play even while sound is off. MediaPlayer.create can return
        // null, which is why start is guarded.
        if (soundEnabled || previewSound) {
            mediaPlayer = MediaPlayer.create(this, soundResID);
            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(this::releasePlayer);
                mediaPlayer.start();
            }
        }
    }

    /**
     * The -1 repeat index plays the pattern once. The pattern alternates wait and vibrate times in
     * milliseconds; for example, {0, 300} starts at once and vibrates for 300 ms.
     */
    protected void vibrate(long[] pattern) {
        if (vibrationEnabled) {
            vibrator.vibrate(pattern, -1);
        }
    }
}
