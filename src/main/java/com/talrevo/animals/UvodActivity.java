/*
 * Runs the start menu: a language picker, two buttons that open the main screens, links to two
 * other apps, sound and vibration toggles, and a privacy policy viewer. onCreate wires the views,
 * shows the saved toggle states, then starts ad setup, whose callback loads a banner on non-TV
 * devices. Choosing a language saves it and restarts this screen so resources reload. Opening a
 * screen disables every control until onResume enables them again, and on TV devices focus
 * listeners highlight the focused control. The toggles write their new state to the same
 * preferences that BaseActivity reads on the next create.
 */
package com.talrevo.animals;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class UvodActivity extends BaseActivity implements View.OnTouchListener, View.OnFocusChangeListener {
    private Spinner languageSpinner;
    private TextView animalsButton;
    private LinearLayout igraLayout;
    private ImageView leftAppIcon;
    private ImageView rightAppIcon;
    private ImageView vibrateIcon;
    private ImageView soundIcon;
    private TextView privacyTextView;
    private String vibrateOnText, vibrateOffText, soundOnText, soundOffText;

    /**
     * Relies on getPackageInfo throwing NameNotFoundException for a package that is not installed;
     * any other outcome counts as installed.
     */
    private Boolean isPackageInstalled(String packagename) {
        try {
            getPackageManager().getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("WEWEe", e.toString());
            return false;
        }
    }

    /**
     * Tries the store's web details page first, then a second market URI scheme, and only shows a
     * toast when neither intent can be resolved. The dialog and ID parameters are not used.
     */
    private void openStoreListing(final String PackageName, DialogInterface dialog, int ID) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + PackageName)));
        } catch (ActivityNotFoundException anfe) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("appmarket://details?id=" + PackageName)));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), R.string.nemaGPStore, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The SDK may call this off the UI thread, so the banner load, which touches views, is posted
     * to the UI thread. No banner is loaded on TV devices.
     */
    private void onAdsInitialized(InitializationStatus status) {
        if (!isTelevision) {
            this.runOnUiThread(this::loadBannerAd);
        }
    }

    private void initAds() {
        // Initialize the Google Mobile Ads SDK on a background thread.
        MobileAds.initialize(this, this::onAdsInitialized);
    }

    /**
     * Called with false when another screen opens to block repeated taps, and with true from
     * onResume. On TV, enabling also moves focus back to the animals button.
     */
    private void setControlsEnabled(Boolean isEnabled) {
        languageSpinner.setEnabled(isEnabled);
        animalsButton.setEnabled(isEnabled);
        igraLayout.setEnabled(isEnabled);
        leftAppIcon.setEnabled(isEnabled);
        rightAppIcon.setEnabled(isEnabled);
        soundIcon.setEnabled(isEnabled);
        vibrateIcon.setEnabled(isEnabled);
        privacyTextView.setEnabled(isEnabled);

        if (isEnabled && isTelevision) {
            animalsButton.requestFocus();
        }
    }

    private void launchOrPromptApp(String packagename) {
        if (isPackageInstalled(packagename)) {
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packagename);
            if (launchIntent != null) {
                // NEW_TASK with CLEAR_TASK starts the other app in a fresh task, and this screen
                // finishes first, so back does not return here.
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                finish();
                startActivity(launchIntent);
            }//else there is no launch intent
        } else {
            String appName, message;
            int icoID;
            // Only "com.talrevo.bukvar" gets the left-side name and icon. Any other package gets the
            // right-side ones.
            if (packagename.equals("com.talrevo.bukvar")) {
                appName = getResources().getString(R.string.appLeva);
                icoID = R.drawable.icon_bukvar;
            } else {
                appName = getResources().getString(R.string.appDesna);
                icoID = R.drawable.icon_english;
            }
            message = String.format(getResources().getString(R.string.DownloadAppMessage), appName);
            @SuppressLint("InflateParams") View customTitleView = View.inflate(getApplicationContext(), R.layout.dialog, null);
            ((TextView) customTitleView.findViewById(R.id.textNaslova)).setText(getString(R.string.DownloadAppTitle));
            ((ImageView) customTitleView.findViewById(R.id.ikonaNaslova)).setImageResource(icoID);

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this)
                    .setCustomTitle(customTitleView)
                    .setMessage(message)
                    .setPositiveButton(R.string.Yes, (dialog, id) -> openStoreListing(packagename, dialog, id))
                    .setNegativeButton(R.string.No, null);
            // The dialog is skipped when the activity is already finishing or destroyed, because
            // showing a dialog on such an activity fails.
            if (!isDestroyed() && !isFinishing()) {
                dialogBuilder.show();
            }
        }
    }

    private void setFocusListeners() {
        if (isTelevision) {
            languageSpinner.setOnFocusChangeListener(this);
            animalsButton.setOnFocusChangeListener(this);
            igraLayout.setOnFocusChangeListener(this);
            leftAppIcon.setOnFocusChangeListener(this);
            rightAppIcon.setOnFocusChangeListener(this);
            soundIcon.setOnFocusChangeListener(this);
            vibrateIcon.setOnFocusChangeListener(this);
            privacyTextView.setOnFocusChangeListener(this);
        }
    }

    private void configureAds() {
        // Both device IDs come from string resources and are marked as test devices. The
        // child-directed and under-age tags are set before initialization, so they apply to every
        // request.
        List<String> testDeviceIds = Arrays.asList(getString(R.string.deviceIDDebug), getString(R.string.deviceIDRelease));
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds)
                        .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                        .setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE)
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        // Initialization is started from a new thread instead of the UI thread; its result comes
        // back through onAdsInitialized.
        new Thread(this::initAds).start();
    }

    /**
     * Repeats the locale update from applyLocale after saving the new code. Finishing and
     * restarting this screen is what makes its layout and strings reload in the new language.
     */
    private void applyLanguage(String languageID) {
        language = languageID;
        prefsEditor.putString("Jezik", language).apply();
        Locale.setDefault(new Locale(language));
        Resources res = getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        Configuration configuration = res.getConfiguration();
        configuration.locale = new Locale(language);
        res.updateConfiguration(configuration, metrics);
        finish();
        startActivity(new Intent(this, UvodActivity.class));
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void PrivacyButtonClicked(View v) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        final WebView webView = new WebView(this);
        // JavaScript is enabled for the policy page loaded from the privacy_policy_link resource.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getString(R.string.privacy_policy_link));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The scroll to the top is delayed 100 ms after the page finishes, so the dialog
                // opens at the start of the text.
                new Handler(Looper.getMainLooper())
                        .postDelayed(() -> webView.scrollTo(0, 0), 100);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null) {
                    if (url.startsWith("mailto:")) {
                        Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                                Uri.fromParts("mailto", url.replace("mailto:", ""), null));
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Privacy Policy from " + getString(R.string.app_name));
                        startActivity(Intent.createChooser(emailIntent, "Send email..."));
                    } else {
                        view.loadUrl(url);
                    }
                }
                return true;
            }
        });
        dialog.setView(webView);
        dialog.setPositiveButton(android.R.string.ok, null);
        dialog.show();
    }

    /**
     * Only the animals button opens SliciceActivity; any other view wired to this handler opens
     * IgraActivity. Controls stay disabled until this screen resumes.
     */
    public void dugmeClick(View v) {
        playSound(R.raw.click, false);
        Class<?> cilj;
        if (v.getId() == R.id.animalsUvod) {
            cilj = SliciceActivity.class;
        } else {
            cilj = IgraActivity.class;
        }
        Intent izabrano = new Intent(this, cilj);
        startActivity(izabrano);
        setControlsEnabled(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uvod);

        final FrameLayout adContainer = findViewById(R.id.bannerAdContainer);
        // Uses the banner height cached by BaseActivity, so the container has its last known size
        // before the ad SDK is ready; it is 0 on the first run.
        adContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight));

        // Calendar.MONTH is compared with the DECEMBER constant, so the view is shown only during
        // that month.
        if (Calendar.getInstance().get(Calendar.MONTH) == Calendar.DECEMBER) {
            findViewById(R.id.Pahulje).setVisibility(View.VISIBLE);
        }

        languageSpinner = findViewById(R.id.odabirJezika);
        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Positions 1 to 14 each map to one language code. Position 0 and any other value
                // do nothing, so selecting it causes no restart.
                switch (position) {
                    case 1:
                        applyLanguage("en");
                        break;
                    case 2:
                        applyLanguage("es");
                        break;
                    case 3:
                        applyLanguage("pt");
                        break;
                    case 4:
                        applyLanguage("it");
                        break;
                    case 5:
                        applyLanguage("de");
                        break;
                    case 6:
                        applyLanguage("fr");
                        break;
                    case 7:
                        applyLanguage("sr");
                        break;
                    case 8:
                        applyLanguage("xx");
                        break;
                    case 9:
                        applyLanguage("hr");
                        break;
                    case 10:
                        applyLanguage("mk");
                        break;
                    case 11:
                        applyLanguage("ru");
                        break;
                    case 12:
                        applyLanguage("bg");
                        break;
                    case 13:
                        applyLanguage("sl");
                        break;
                    case 14:
                        applyLanguage("tr");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        animalsButton = findViewById(R.id.animalsUvod);
        igraLayout = findViewById(R.id.igraUvodLL);
        leftAppIcon = findViewById(R.id.appLeva);
        rightAppIcon = findViewById(R.id.appDesna);
        privacyTextView = findViewById(R.id.privacyTV);

        vibrateIcon = findViewById(R.id.vibracijaIV);
        // On TV the vibration icon always shows off, whatever the saved setting.
        if (vibrationEnabled && !isTelevision) {
            vibrateIcon.setImageResource(R.drawable.ic_vibrate_white_48dp);
        } else {
            vibrateIcon.setImageResource(R.drawable.ic_vibrate_off_white_48dp);
        }

        soundIcon = findViewById(R.id.soundIV);
        if (soundEnabled) {
            soundIcon.setImageResource(R.drawable.ic_volume_high_white_48dp);
        } else {
            soundIcon.setImageResource(R.drawable.ic_volume_off_white_48dp);
        }

        vibrateOnText = getResources().getString(R.string.VibracijaON);
        vibrateOffText = getResources().getString(R.string.VibracijaOFF);
        soundOnText = getResources().getString(R.string.SoundON);
        soundOffText = getResources().getString(R.string.SoundOFF);

        // These icons get the shrink-on-press animation from BaseActivity.onTouch; the other
        // controls do not.
        leftAppIcon.setOnTouchListener(this);
        rightAppIcon.setOnTouchListener(this);
        vibrateIcon.setOnTouchListener(this);
        soundIcon.setOnTouchListener(this);

        // Ads are configured after every view field is assigned, so the later banner load finds
        // the container.
        configureAds();
        setFocusListeners();
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // Change background on focus
        if (view == languageSpinner || view == animalsButton || view == igraLayout) {
            view.setSelected(b);
        } else if (b) {
            view.setBackground(ContextCompat.getDrawable(this, R.drawable.red_blur));
        } else {
            view.setBackground(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setControlsEnabled(true);
    }

    /**
     * Turning sound on plays a click with previewSound set. Both branches only queue the change on
     * the editor, and the single apply at the end saves it.
     */
    public void soundClick(View view) {
        if (soundEnabled) {
            soundEnabled = false;
            prefsEditor.putBoolean("Sound", false);
            soundIcon.setImageResource(R.drawable.ic_volume_off_white_48dp);
            Toast.makeText(UvodActivity.this, soundOffText, Toast.LENGTH_SHORT).show();
        } else {
            soundEnabled = true;
            playSound(R.raw.click, true);
            prefsEditor.putBoolean("Sound", true);
            soundIcon.setImageResource(R.drawable.ic_volume_high_white_48dp);
            Toast.makeText(UvodActivity.this, soundOnText, Toast.LENGTH_SHORT).show();
        }
        prefsEditor.apply();
    }

    /**
     * The left icon opens the first package; any other view wired to this handler uses the second.
     */
    public void stisnuoApp(View v) {
        String packagename;
        if (v.getId() == R.id.appLeva) {
            packagename = "com.talrevo.bukvar";
        } else {
            packagename = "com.talrevo.english";
        }
        launchOrPromptApp(packagename);
    }

    public void vibracijaClick(View v) {
        // On TV this branch always runs, so vibration can only be switched off there. Turning it
        // on gives a 300 ms vibration as confirmation.
        if (vibrationEnabled || isTelevision) {
            vibrationEnabled = false;
            prefsEditor.putBoolean("Vibracija", false);
            vibrateIcon.setImageResource(R.drawable.ic_vibrate_off_white_48dp);
            Toast.makeText(getApplicationContext(), vibrateOffText, Toast.LENGTH_SHORT).show();
        } else {
            vibrationEnabled = true;
            prefsEditor.putBoolean("Vibracija", true);
            vibrateIcon.setImageResource(R.drawable.ic_vibrate_white_48dp);
            vibrate(new long[]{0, 300});
            Toast.makeText(getApplicationContext(), vibrateOnText, Toast.LENGTH_SHORT).show();
        }
        prefsEditor.apply();
    }

}
