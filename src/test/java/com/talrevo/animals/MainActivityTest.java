/*
 * Drives the one-animal slideshow screen under Robolectric, opening it the way the grid does.
 * open() builds SliciceActivity, waits for its rows, clicks the cell through
 * SliciceActivityTest.cell and builds MainActivity from the intent that click started. Tests act
 * through onTouchEvent swipes, touches on the arrow views and onKeyDown presses. They check the
 * English name, the ImageSwitcher's current picture, the sound playing, the vibrator's pattern and
 * the interstitial field, with the "Jezik" and "MaksimalnaSlika" preferences set beforehand.
 */
package com.talrevo.animals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ScreenTest {
    /**
     * Set by each open() for destroying or rotating the latest slideshow.
     */
    private ActivityController<MainActivity> controller;

    /** Opens the slideshow as the grid does when the animal's cell is tapped. */
    private MainActivity open(int number) {
        SliciceActivity grid = Robolectric.buildActivity(SliciceActivity.class).setup().get();
        // The grid shows its rows one at a time, one every 150 ms after a first delay. This wait
        // is long enough for all twenty portrait rows, so any cell number up to 60 exists before
        // the click.
        idleFor(1750 + 19 * 150);
        SliciceActivityTest.cell(grid, number).performClick();
        controller = Robolectric.buildActivity(MainActivity.class, shadowOf(grid).getNextStartedActivity()).setup();
        return controller.get();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String picture(MainActivity activity) {
        ImageSwitcher switcher = activity.findViewById(R.id.Switcher);
        // The switcher's current view holds the shown picture. Its drawable's resource name, such
        // as "slika7", identifies the animal.
        return nameOf(drawableOf((ImageView) switcher.getCurrentView()));
    }

    private static void swipe(MainActivity activity, int fromX, int fromY, int toX, int toY) {
        // A full down, move and up sequence at time zero. Only the coordinates tell one swipe from
        // another.
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, toY, 0));
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    private static void key(MainActivity activity, int keyCode) {
        activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    @Test
    public void opensOnTheChosenAnimalWithItsPictureNamesAndSound() {
        MainActivity activity = open(7);
        assertEquals("slika7", picture(activity));
        assertEquals("Goat", text(activity, R.id.english));
        // With no "Jezik" stored, only the English name shows. With "de", the second name view
        // shows the German name beside it.
        assertFalse(activity.findViewById(R.id.srbija).isShown());
        assertEquals("slika7zvuk", playing(activity));

        prefs.edit().putString("Jezik", "de").apply();
        activity = open(7);
        assertTrue(activity.findViewById(R.id.srbija).isShown());
        assertEquals("Ziege", text(activity, R.id.srbija));
        assertEquals("Goat", text(activity, R.id.english));
    }

    @Test
    public void swipesStepWrapAndCloseAndATapZoomsAndPlays() {
        MainActivity activity = open(50);
        // From animal 50, a 150 px leftward swipe wraps forward to Dog, and a rightward one comes
        // back to Koala.
        swipe(activity, 300, 100, 150, 100);
        assertEquals("Dog", text(activity, R.id.english));
        swipe(activity, 150, 100, 300, 100);
        assertEquals("Koala", text(activity, R.id.english));
        // A 90 px move counts as a tap, not a step. The name stays, a new player plays the
        // animal's sound, and the switcher shrinks to half scale and back to 1.
        activity.mediaPlayer = null;
        swipe(activity, 150, 100, 240, 100);
        assertEquals("Koala", text(activity, R.id.english));
        assertEquals("slika50zvuk", playing(activity));
        assertEquals(0.5f, widest(activity.findViewById(R.id.Switcher), View.SCALE_X, 4000), 0.01f);
        assertEquals(1f, activity.findViewById(R.id.Switcher).getScaleX(), 0.01f);

        // A 600 px downward swipe closes the screen.
        swipe(activity, 150, 100, 150, 700);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void heldArrowsRepeatEveryQuarterSecondAfterASecondWithOneBuzzAndTheDpadSteps() {
        MainActivity activity = open(7);
        View next = activity.findViewById(R.id.desno);
        Vibrator vibrator = app.getSystemService(Vibrator.class);
        // Pressing next steps at once, from Goat to Hen.
        touch(next, MotionEvent.ACTION_DOWN);
        assertEquals("Hen", text(activity, R.id.english));
        // Nothing more happens for 950 ms. By 1050 ms the repeat steps to Rooster and buzzes with
        // a 100 ms pattern entry.
        idleFor(950);
        assertEquals("Hen", text(activity, R.id.english));
        assertFalse(shadowOf(vibrator).isVibrating());
        idleFor(100);
        assertEquals("Rooster", text(activity, R.id.english));
        assertEquals(100, shadowOf(vibrator).getPattern()[1]);
        // Zeroing the recorded entry shows that the next repeat, 250 ms later, steps to Duck
        // without buzzing again.
        shadowOf(vibrator).getPattern()[1] = 0;
        idleFor(250);
        assertEquals("Duck", text(activity, R.id.english));
        assertEquals(0, shadowOf(vibrator).getPattern()[1]);
        touch(next, MotionEvent.ACTION_UP);
        idleFor(1000);
        assertEquals("Duck", text(activity, R.id.english));

        View previous = activity.findViewById(R.id.levo);
        // A short press on previous steps once, back to Rooster, and never repeats.
        touch(previous, MotionEvent.ACTION_DOWN);
        touch(previous, MotionEvent.ACTION_UP);
        assertEquals("Rooster", text(activity, R.id.english));
        idleFor(1500);
        assertEquals("Rooster", text(activity, R.id.english));

        // The D-pad steps as the arrows do, and the picture follows the name: Rooster is slika9.
        key(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals("Hen", text(activity, R.id.english));
        key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("Rooster", text(activity, R.id.english));
        assertEquals("slika9", picture(activity));

        touch(next, MotionEvent.ACTION_DOWN);
        // A cancel ends a hold just as up does, after its single step to Duck.
        touch(next, MotionEvent.ACTION_CANCEL);
        idleFor(1500);
        assertEquals("Duck", text(activity, R.id.english));
    }

    @Test
    public void namesAndTheDpadPlayTheirSoundsBySerbianOrOtherLanguage() {
        prefs.edit().putString("Jezik", "sr").apply();
        MainActivity activity = open(7);
        // With "sr" stored, tapping the second name plays the "srpski" sound and tapping English
        // plays "english". Center, up and down on the D-pad play the animal, English and Serbian
        // sounds, and random is hidden.
        activity.findViewById(R.id.srbija).performClick();
        assertEquals("slika7srpski", playing(activity));
        activity.findViewById(R.id.english).performClick();
        assertEquals("slika7english", playing(activity));
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("slika7zvuk", playing(activity));
        key(activity, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("slika7english", playing(activity));
        key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("slika7srpski", playing(activity));
        assertEquals("Коза", text(activity, R.id.srbija));
        assertFalse(activity.findViewById(R.id.random).isShown());

        prefs.edit().putString("Jezik", "it").apply();
        activity = open(7);
        // With "it" stored, tapping the second name plays the animal's own sound, and random is
        // shown.
        activity.findViewById(R.id.srbija).performClick();
        assertEquals("slika7zvuk", playing(activity));
        assertTrue(activity.findViewById(R.id.random).isShown());
    }

    @Test
    public void randomOpensAnAnimalUpToMaksimalnaSlika() {
        // A MaksimalnaSlika of 2 leaves Dog and Cat as the only open animals.
        prefs.edit().putInt("MaksimalnaSlika", 2).apply();
        MainActivity activity = open(1);
        List<String> open = Arrays.asList("Dog", "Cat");
        boolean sawCat = false;
        for (int i = 0; i < 20; i++) {
            activity.findViewById(R.id.random).performClick();
            assertTrue(open.contains(text(activity, R.id.english)));
            // Key 0 and D-pad down, alternately, must also land only on those two.
            key(activity, i % 2 == 0 ? KeyEvent.KEYCODE_0 : KeyEvent.KEYCODE_DPAD_DOWN);
            assertTrue(open.contains(text(activity, R.id.english)));
            sawCat |= text(activity, R.id.english).equals("Cat");
        }
        // Twenty random picks must reach Cat at least once, so random does not stay on animal 1.
        assertTrue(sawCat);
    }

    @Test
    public void theSwipeHintBlinksAfterSixIdleSecondsAndAnyInteractionHidesIt() {
        MainActivity activity = open(7);
        View hint = activity.findViewById(R.id.StreliceProvidne);
        // The hint appears between 5.9 and 6.1 s, then switches about every 600 ms.
        idleFor(5900);
        assertFalse(hint.isShown());
        idleFor(200);
        assertTrue(hint.isShown());
        idleFor(600);
        assertFalse(hint.isShown());
        idleFor(600);
        assertTrue(hint.isShown());

        // Any touch hides it and restarts the wait, so it is still hidden 5 s later.
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertFalse(hint.isShown());
        idleFor(5000);
        assertFalse(hint.isShown());

        controller.pause().stop().destroy();
        // After destroy it stays GONE over 12 s, so the blinking has stopped.
        for (int i = 0; i < 40; i++) {
            idleFor(300);
            assertEquals(View.GONE, hint.getVisibility());
        }
    }

    @Test
    public void anInterstitialIsLoadedEveryFifthStepWhileNoneIsHeldAndShownAtTheTenth() {
        MainActivity activity = open(7);
        idle();
        // An ad loads on open. Nine steps keep it, and the tenth shows and clears it.
        assertNotNull(activity.interstitialAd);
        for (int i = 0; i < 9; i++) {
            key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        }
        assertNotNull(activity.interstitialAd);
        key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertNull(activity.interstitialAd);
        // Steps eleven to fourteen load nothing while no ad is held. Step fifteen loads one.
        for (int i = 0; i < 4; i++) {
            key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        }
        idle();
        assertNull(activity.interstitialAd);
        key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        idle();
        assertNotNull(activity.interstitialAd);
    }

    @Test
    public void aRotationKeepsTheCurrentAnimal() {
        MainActivity activity = open(7);
        key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        activity = rotate(controller, MainActivity.class);
        // After rotating, the screen stays on Hen, whose picture is slika8.
        assertEquals("Hen", text(activity, R.id.english));
        assertEquals("slika8", picture(activity));
    }
}
