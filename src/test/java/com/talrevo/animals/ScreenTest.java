package com.talrevo.animals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.app.UiModeManager;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Property;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the screen tests share: every sound plays, frames come only as the clock moves (so an
 * animation takes its time), and ways to read what a screen shows.
 */
public abstract class ScreenTest {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Before
    public void everySoundExistsAndTimeMovesOnlyWhenTold() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        ShadowChoreographer.setPaused(true);
    }

    /** The next screens start as on a television: its ui mode, and no touch mode. */
    protected void television() {
        shadowOf(app.getSystemService(UiModeManager.class)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        ActivityThread.currentActivityThread().getInstrumentation().setInTouchMode(false);
    }

    /** Runs what is due and a few frames, which let messages that wait for a layout pass through. */
    protected static void idle() {
        idleFor(100);
    }

    /** Lets frames, and any thread the screen started, run until the condition holds (or 2 s pass). */
    protected static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(5);
            idleFor(20);
        }
    }

    /** The farthest a view's property strays from its value at the start while the clock runs on. */
    protected static float widest(View view, Property<View, Float> property, long millis) {
        float start = property.get(view);
        float widest = 0;
        for (long time = 0; time < millis; time += 50) {
            idleFor(50);
            widest = Math.max(widest, Math.abs(property.get(view) - start));
        }
        return widest;
    }

    /** Lets the clock run on, a frame (16 ms) at a time, as it does on a device. */
    protected static void idleFor(long millis) {
        for (long done = 0; done < millis; done += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, millis - done)));
        }
    }

    protected static int drawableOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The resource name of what a drawable or sound id stands for, such as "slika7zvuk". */
    protected String nameOf(int resId) {
        return app.getResources().getResourceEntryName(resId);
    }

    protected String playing(BaseActivity activity) {
        return nameOf(shadowOf(activity.mediaPlayer).getSourceResId());
    }

    /** A rotation: the screen saves its state, goes, and comes back from that state. */
    protected static <T extends Activity> T rotate(ActivityController<T> controller, Class<T> type) {
        Bundle state = new Bundle();
        controller.saveInstanceState(state).pause().stop().destroy();
        return Robolectric.buildActivity(type, controller.getIntent()).setup(state).get();
    }

    protected static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }
}
