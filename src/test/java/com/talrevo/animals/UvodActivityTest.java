package com.talrevo.animals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class UvodActivityTest extends ScreenTest {
    /**
     * setup() runs create, start, postCreate, resume and visible, so views are attached and their
     * listeners set before a test touches them.
     */
    private static UvodActivity start() {
        return Robolectric.buildActivity(UvodActivity.class).setup().get();
    }

    /** Waits for the ads stand-in, which reports from the thread that configureAds starts. */
    private static FrameLayout bannerContainer(UvodActivity activity) throws InterruptedException {
        FrameLayout container = activity.findViewById(R.id.bannerAdContainer);
        // The television test also calls this and then expects no child, so that test relies on
        // the wait ending without one.
        idleUntil(() -> container.getChildCount() > 0);
        return container;
    }

    @Test
    public void launcherScreenStartsWithItsControls() {
        UvodActivity activity = start();
        // Every control must be both shown and enabled on the first start; a hidden or disabled
        // one fails the loop at its id.
        int[] controls = {R.id.odabirJezika, R.id.animalsUvod, R.id.igraUvodLL, R.id.appLeva, R.id.appDesna,
                R.id.soundIV, R.id.vibracijaIV, R.id.privacyTV};
        for (int id : controls) {
            View control = activity.findViewById(id);
            assertTrue(control.isShown() && control.isEnabled());
        }
        // There are 15 entries: the prompt at position 0, which changes nothing, plus the 14
        // language items that the next test walks.
        assertEquals(15, ((Spinner) activity.findViewById(R.id.odabirJezika)).getCount());
        assertEquals(R.drawable.ic_volume_high_white_48dp, drawableOf(activity.findViewById(R.id.soundIV)));
        assertEquals(R.drawable.ic_vibrate_white_48dp, drawableOf(activity.findViewById(R.id.vibracijaIV)));
        // Comparing two booleans lets the test pass in any month: the snowflake view must be shown
        // only in December.
        assertEquals(Calendar.getInstance().get(Calendar.MONTH) == Calendar.DECEMBER,
                activity.findViewById(R.id.Pahulje).isShown());
    }

    @Test
    public void eachLanguageItemSavesItsCodeAndRestartsTheScreenInThatLanguage() throws InterruptedException {
        // codes and animals are parallel, and spinner position item maps to index item - 1 because
        // position 0 is the prompt; for example, item 5 gives "de" and the restarted title
        // "Tiere".
        String[] codes = {"en", "es", "pt", "it", "de", "fr", "sr", "xx", "hr", "mk", "ru", "bg", "sl", "tr"};
        String[] animals = {"Animals", "Animales", "Animais", "Animali", "Tiere", "Animaux", "Животиње", "Životinje",
                "Životinje", "Животни", "Животные", "Животни", "Živali", "Hayvanlar"};
        for (int item = 1; item <= codes.length; item++) {
            UvodActivity activity = start();
            ((Spinner) activity.findViewById(R.id.odabirJezika)).setSelection(item);
            // The spinner reports a selection later, through the looper, so the test waits until
            // the activity is finishing before it reads prefs.
            idleUntil(activity::isFinishing);
            assertEquals(codes[item - 1], prefs.getString("Jezik", null));
            assertTrue(activity.isFinishing());
            Intent restart = shadowOf(activity).getNextStartedActivity();
            assertEquals(UvodActivity.class.getName(), restart.getComponent().getClassName());
            // The restarted screen is built from the intent the old one started, so it reads the
            // code that was just saved.
            UvodActivity restarted = Robolectric.buildActivity(UvodActivity.class, restart).setup().get();
            assertEquals(animals[item - 1], ((TextView) restarted.findViewById(R.id.animalsUvod)).getText().toString());
            // Each language's resources must supply a drugiJezikArray of the same length, 60.
            assertEquals(60, restarted.getResources().getStringArray(R.array.drugiJezikArray).length);
        }
    }

    @Test
    public void theLanguagePromptChangesNothing() {
        prefs.edit().putString("Jezik", "de").apply();
        UvodActivity activity = start();
        Spinner spinner = activity.findViewById(R.id.odabirJezika);
        // The listener is called directly, because selecting the position that is already selected
        // would not report a change.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, spinner.getSelectedView(), 0, 0);
        assertEquals("de", prefs.getString("Jezik", null));
        assertFalse(activity.isFinishing());
        assertEquals("Tiere", ((TextView) activity.findViewById(R.id.animalsUvod)).getText().toString());
    }

    @Test
    @Config(qualifiers = "fr")
    public void storedLanguageWinsOverTheDevicesAndAnUnknownCodeFallsBackToEnglish() {
        // With nothing stored, the device locale "fr" from the qualifiers is used and then saved.
        assertEquals("fr", start().language);
        assertEquals("fr", prefs.getString("Jezik", null));

        prefs.edit().putString("Jezik", "it").apply();
        assertEquals("Animali", ((TextView) start().findViewById(R.id.animalsUvod)).getText().toString());

        // An unknown code falls back to English, and the stored value is overwritten with "en".
        prefs.edit().putString("Jezik", "zz").apply();
        UvodActivity activity = start();
        assertEquals("en", activity.language);
        assertEquals("en", prefs.getString("Jezik", null));
        assertEquals("Animals", ((TextView) activity.findViewById(R.id.animalsUvod)).getText().toString());
    }

    @Test
    public void soundToggleFlipsPreferenceIconAndToastAndClicksWhenTurnedOn() {
        UvodActivity activity = start();
        ImageView sound = activity.findViewById(R.id.soundIV);

        // Sound starts on, so the first click turns it off; no click sound is played then, which
        // leaves mediaPlayer null.
        sound.performClick();
        assertFalse(prefs.getBoolean("Sound", true));
        assertEquals(R.drawable.ic_volume_off_white_48dp, drawableOf(sound));
        assertEquals("Sound off", ShadowToast.getTextOfLatestToast());
        assertNull(activity.mediaPlayer);

        sound.performClick();
        assertTrue(prefs.getBoolean("Sound", false));
        assertEquals(R.drawable.ic_volume_high_white_48dp, drawableOf(sound));
        assertEquals("Sound on", ShadowToast.getTextOfLatestToast());
        // Only the click that turns sound back on plays the "click" sound.
        assertEquals("click", playing(activity));
    }

    @Test
    public void vibrationToggleFlipsPreferenceIconAndToastAndBuzzesWhenTurnedOn() {
        UvodActivity activity = start();
        ImageView vibration = activity.findViewById(R.id.vibracijaIV);
        Vibrator vibrator = (Vibrator) app.getSystemService(Application.VIBRATOR_SERVICE);

        vibration.performClick();
        assertFalse(prefs.getBoolean("Vibracija", true));
        assertEquals(R.drawable.ic_vibrate_off_white_48dp, drawableOf(vibration));
        assertEquals("Vibration off", ShadowToast.getTextOfLatestToast());
        // Turning vibration off must not buzz.
        assertFalse(shadowOf(vibrator).isVibrating());

        vibration.performClick();
        assertTrue(prefs.getBoolean("Vibracija", false));
        assertEquals(R.drawable.ic_vibrate_white_48dp, drawableOf(vibration));
        assertEquals("Vibration on", ShadowToast.getTextOfLatestToast());
        // A vibration pattern alternates delay and on-times, so index 1 is the first buzz: 300 ms.
        assertEquals(300, shadowOf(vibrator).getPattern()[1]);
    }

    @Test
    public void anInstalledAppIsLaunchedInANewTaskAndTheStartScreenFinishes() {
        // Installs a fake package whose activity has a MAIN/LAUNCHER filter, so the package
        // manager can resolve a launch intent for it.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.talrevo.english";
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName launcher = new ComponentName("com.talrevo.english", "com.talrevo.english.Start");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);

        UvodActivity activity = start();
        activity.findViewById(R.id.appDesna).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(launcher, started.getComponent());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMissingAppOpensTheDownloadDialogAndItsStoreListing() {
        UvodActivity activity = start();
        // The left button's app, Bukvar, is not installed here, so a download dialog opens instead
        // of a launch.
        activity.findViewById(R.id.appLeva).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View title = shadowOf(dialog).getCustomTitleView();
        assertEquals("Download", ((TextView) title.findViewById(R.id.textNaslova)).getText().toString());
        assertEquals(R.drawable.icon_bukvar, drawableOf(title.findViewById(R.id.ikonaNaslova)));
        assertEquals("Bukvar is not installed. Download it now?", shadowOf(dialog).getMessage().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The store intent is started through posted work, so the looper is drained first.
        idle();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.talrevo.bukvar"), web.getData());
    }

    @Test
    public void theStoreFallsBackToAppmarketAndThenToAToast() {
        // checkActivities(true) makes startActivity throw when no activity resolves the intent, so
        // both the store link and its fallback fail and the toast is shown.
        shadowOf(app).checkActivities(true);
        UvodActivity activity = start();
        activity.findViewById(R.id.appDesna).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Nothing was started, because each attempt failed.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("No app store was found on this device.", ShadowToast.getTextOfLatestToast());

        // market is only used to compare data; the next lines register a DEFAULT VIEW handler for
        // the appmarket scheme so the fallback resolves.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("appmarket://details?id=com.talrevo.english"));
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("market", "market.Listing"));
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("appmarket");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName("market", "market.Listing"), filter);
        activity.findViewById(R.id.appDesna).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The second attempt must land on the appmarket listing for the English app.
        assertEquals(market.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void privacyPolicyLoadsInAWebViewAndMailtoOpensAnEmailChooser() {
        UvodActivity activity = start();
        activity.findViewById(R.id.privacyTV).performClick();
        // The privacy dialog's content view is the WebView itself.
        WebView webView = (WebView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(webView).getLastLoadedUrl());

        // mailto links are consumed (true) and turned into an email chooser rather than loaded.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "mailto:privacy@example.com"));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("privacy@example.com", email.getData().getSchemeSpecificPart());
        assertEquals("Privacy Policy from Animals", email.getStringExtra(Intent.EXTRA_SUBJECT));

        // Other URLs are not consumed, so they load in the same WebView.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "file:///android_asset/other.html");
        assertEquals("file:///android_asset/other.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void menuButtonsOpenTheGridAndTheGameWithAClickAndStayDisabledUntilResumed() {
        // The controller is kept so the test can drive pause and resume.
        ActivityController<UvodActivity> controller = Robolectric.buildActivity(UvodActivity.class).setup();
        UvodActivity activity = controller.get();
        View animals = activity.findViewById(R.id.animalsUvod);

        animals.performClick();
        assertEquals(SliciceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("click", playing(activity));
        // The clicked button stays disabled until resume enables it again, which blocks a second
        // start.
        assertFalse(animals.isEnabled());
        controller.pause().resume();
        assertTrue(animals.isEnabled());

        // With sound off, a menu click creates no media player.
        prefs.edit().putBoolean("Sound", false).apply();
        activity = start();
        activity.findViewById(R.id.igraUvodLL).performClick();
        assertEquals(IgraActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(activity.mediaPlayer);
    }

    @Test
    public void theBannerFillsItsContainerAndItsHeightIsReservedAtTheNextStart() throws InterruptedException {
        FrameLayout container = bannerContainer(start());
        assertEquals(1, container.getChildCount());
        int height = Math.round(50 * app.getResources().getDisplayMetrics().density);
        assertEquals(height, container.getLayoutParams().height);
        assertEquals(height, prefs.getInt("visinaBannera", 0));

        // This start only runs create(), and the ad thread has not reported yet, so the height can
        // only come from the saved visinaBannera.
        container = Robolectric.buildActivity(UvodActivity.class).create().get().findViewById(R.id.bannerAdContainer);
        assertEquals(height, container.getLayoutParams().height);
    }

    @Test
    public void televisionGetsNoBannerOnlyTurnsVibrationOffAndHighlightsTheFocusedControl() throws InterruptedException {
        television();
        ActivityController<UvodActivity> controller = Robolectric.buildActivity(UvodActivity.class).setup();
        UvodActivity activity = controller.get();
        // On television no ad view is added to the container.
        assertEquals(0, bannerContainer(activity).getChildCount());

        ImageView vibration = activity.findViewById(R.id.vibracijaIV);
        // Vibration starts off on television, and two clicks still leave both the preference and
        // the icon off.
        assertEquals(R.drawable.ic_vibrate_off_white_48dp, drawableOf(vibration));
        vibration.performClick();
        vibration.performClick();
        assertFalse(prefs.getBoolean("Vibracija", true));
        assertEquals(R.drawable.ic_vibrate_off_white_48dp, drawableOf(vibration));

        View leftApp = activity.findViewById(R.id.appLeva);
        leftApp.requestFocus();
        // The focused control is highlighted with the red_blur background.
        assertEquals(R.drawable.red_blur, shadowOf(leftApp.getBackground()).getCreatedFromResId());
        controller.pause().resume();
        View animals = activity.findViewById(R.id.animalsUvod);
        // After resume, focus moves to animalsUvod, which is also selected, and the left app's
        // highlight is removed.
        assertTrue(animals.isFocused() && animals.isSelected());
        assertNull(leftApp.getBackground());
    }
}
