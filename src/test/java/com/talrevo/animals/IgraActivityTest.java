/*
 * Drives the quiz screen under Robolectric through asking, answering, losing lives, game over,
 * resetting, leaving and recreation. Each test calls open(), which clicks the start screen's game
 * control and builds IgraActivity from the intent that click started, keeping its controller for
 * later lifecycle steps. The helpers read the question's sound name and the four options' drawable
 * names, strip them to animal numbers, and tap options by whether they match. Results are checked
 * against shown text, the sound playing, the mark drawables and the stored preferences. Anything
 * that depends on time goes through ScreenTest's frame-stepping idle helpers.
 */
package com.talrevo.animals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class IgraActivityTest extends ScreenTest {
    /**
     * Ids of the four answer options, A to D, in the same order as MARKS, so index i of one
     * matches index i of the other.
     */
    private static final int[] OPTIONS = {R.id.poljeA, R.id.poljeB, R.id.poljeC, R.id.poljeD};
    /**
     * The mark view for each option. The place that pick returns indexes into this array to find
     * the mark of the option just tapped.
     */
    private static final int[] MARKS = {R.id.poljeAX, R.id.poljeBX, R.id.poljeCX, R.id.poljeDX};
    /**
     * Set by each open() and used to pause, stop, destroy or rotate the most recent game screen.
     */
    private ActivityController<IgraActivity> controller;

    /** Opens the game as the start screen's game button does. */
    private IgraActivity open() {
        // setup() takes the start screen through create, start and resume, so its click listener
        // is in place before the click.
        UvodActivity start = Robolectric.buildActivity(UvodActivity.class).setup().get();
        start.findViewById(R.id.igraUvodLL).performClick();
        // Builds the game from the exact intent the click started, so whatever extras the start
        // screen adds reach the game as they would in the app.
        controller = Robolectric.buildActivity(IgraActivity.class, shadowOf(start).getNextStartedActivity()).setup();
        return controller.get();
    }

    /**
     * Reads a TextView's current text by id. The tests use it for the score and level counters.
     */
    private static String text(IgraActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Presses the question button and returns the animal whose sound it plays. */
    private int ask(IgraActivity activity) {
        activity.findViewById(R.id.question).performClick();
        String sound = playing(activity);
        // The question's sound must end in "zvuk". Removing every non-digit then leaves the animal
        // number, so "slika51zvuk" gives 51.
        assertTrue(sound.endsWith("zvuk"));
        return Integer.parseInt(sound.replaceAll("\\D", ""));
    }

    /** The animals the four options show, A to D. */
    private ArrayList<Integer> options(IgraActivity activity) {
        ArrayList<Integer> shown = new ArrayList<>();
        for (int id : OPTIONS) {
            // Each option's drawable name is reduced to its digits, so an option showing slika7
            // yields 7. The list keeps the A-to-D order.
            shown.add(Integer.parseInt(nameOf(drawableOf(activity.findViewById(id))).replaceAll("\\D", "")));
        }
        return shown;
    }

    /** Taps a clickable option that is, or is not, the animal; returns its place, 0 to 3. */
    private int pick(IgraActivity activity, int animal, boolean right) {
        ArrayList<Integer> shown = options(activity);
        for (int i = 0; i < 4; i++) {
            View option = activity.findViewById(OPTIONS[i]);
            // When right is true this selects the option showing the animal, otherwise one that
            // does not. Options already locked are skipped, so repeated wrong picks land on fresh
            // options each time.
            if ((shown.get(i) == animal) == right && option.isClickable()) {
                option.performClick();
                return i;
            }
        }
        // Reached when every candidate is locked, which fails the test.
        throw new AssertionError("no such option");
    }

    private void answerRight(IgraActivity activity, int times) {
        for (int i = 0; i < times; i++) {
            // Each round asks and then taps the matching option, so the score rises by one per
            // round.
            pick(activity, ask(activity), true);
        }
    }

    private static AlertDialog dialogTitled(String title) {
        // Takes the newest AlertDialog and checks the text inside its custom title view before
        // handing the dialog back for button clicks.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, ((TextView) shadowOf(dialog).getCustomTitleView().findViewById(R.id.textNaslova)).getText().toString());
        return dialog;
    }

    @Test
    public void openingGreetsAndTheQuestionButtonAsksAnAnimalAmongFourOptions() {
        IgraActivity activity = open();
        // A fresh game plays "letsplay" and starts at score 0 with 3 on the level counter.
        assertEquals("letsplay", playing(activity));
        assertEquals("0", text(activity, R.id.score));
        assertEquals("3", text(activity, R.id.level));

        int animal = ask(activity);
        // With no stored MaksimalnaSlika, the asked animal lies in 1 to 50.
        assertTrue(animal >= 1 && animal <= 50);
        assertTrue(activity.findViewById(R.id.cetiriPolja).isShown());
        ArrayList<Integer> shown = options(activity);
        // The four options show distinct animals, and the asked animal is among them.
        assertEquals(4, new HashSet<>(shown).size());
        assertTrue(shown.contains(animal));
        // Once pressed, the question button's rotation strays more than 300 degrees from its start
        // within 1.5 s.
        assertTrue(widest(activity.findViewById(R.id.question), View.ROTATION, 1500) > 300);
    }

    @Test
    public void noAnimalIsAskedAgainUntilAllOfThemWere() {
        // Capping MaksimalnaSlika at 4 leaves four animals. Four rounds must therefore ask each of
        // them once, and the fifth ask must repeat one of them.
        prefs.edit().putInt("MaksimalnaSlika", 4).apply();
        IgraActivity activity = open();
        Set<Integer> asked = new HashSet<>();
        for (int round = 0; round < 4; round++) {
            int animal = ask(activity);
            assertTrue(asked.add(animal));
            pick(activity, animal, true);
        }
        assertTrue(asked.contains(ask(activity)));
    }

    @Test
    public void aRightAnswerScoresAndLocksTheOptionsWhichThenFade() {
        IgraActivity activity = open();
        // The returned place is used to find the mark drawn over the tapped option.
        int place = pick(activity, ask(activity), true);
        assertTrue(playing(activity).startsWith("yes"));
        assertEquals("1", text(activity, R.id.score));
        for (int id : OPTIONS) {
            assertFalse(activity.findViewById(id).isClickable());
        }
        assertEquals(R.drawable.yes, drawableOf(activity.findViewById(MARKS[place])));
        assertTrue(activity.findViewById(MARKS[place]).isShown());
        // Five seconds later the container of the four options is hidden.
        idleFor(5000);
        assertFalse(activity.findViewById(R.id.cetiriPolja).isShown());
    }

    @Test
    public void everyFifthRightAnswerUnlocksTheNextAnimalWhileNamesRemain() {
        IgraActivity activity = open();
        // Two right answers, then one wrong and one right on the same question, then one more
        // right answer make four right answers. The wrong pick does not count, so MaksimalnaSlika
        // is still unset at this point.
        answerRight(activity, 2);
        int animal = ask(activity);
        pick(activity, animal, false);
        pick(activity, animal, true);
        answerRight(activity, 1);
        assertEquals(50, prefs.getInt("MaksimalnaSlika", 50));
        answerRight(activity, 1);

        // The fifth right answer stores 51 and presents animal 51 with its picture, name and
        // sound. The question button stays locked meanwhile.
        assertEquals(51, prefs.getInt("MaksimalnaSlika", 0));
        View newAnimal = activity.findViewById(R.id.novaZivotinjaSlika);
        assertTrue(newAnimal.isShown());
        assertEquals(R.drawable.slika51, drawableOf((ImageView) newAnimal));
        assertEquals("Leopard", text(activity, R.id.ime));
        assertEquals("slika51zvuk", playing(activity));
        assertTrue(activity.findViewById(R.id.novaZivotinjaText).isShown());
        assertFalse(activity.findViewById(R.id.question).isClickable());

        // A tap straight away leaves the new animal up. A tap after 2 s hides it within about 1.1
        // s and unlocks the question button.
        newAnimal.performClick();
        assertTrue(newAnimal.isShown());
        idleFor(2000);
        newAnimal.performClick();
        idleFor(1100);
        assertFalse(newAnimal.isShown());
        assertFalse(activity.findViewById(R.id.ime).isShown());
        assertTrue(activity.findViewById(R.id.question).isClickable());

        // With MaksimalnaSlika already at 60, five right answers leave it at 60 and show no new
        // animal.
        prefs.edit().putInt("MaksimalnaSlika", 60).apply();
        activity = open();
        answerRight(activity, 5);
        assertEquals(60, prefs.getInt("MaksimalnaSlika", 0));
        assertFalse(activity.findViewById(R.id.novaZivotinjaSlika).isShown());
    }

    @Test
    public void aWrongAnswerCostsALifeAndIsMarkedAndTheSameQuestionComesBack() {
        IgraActivity activity = open();
        int animal = ask(activity);
        ArrayList<Integer> shown = options(activity);
        // The place of the wrong option tapped, used below to check its mark and lock.
        int place = pick(activity, animal, false);
        assertTrue(playing(activity).startsWith("no"));
        // The level drops from 3 to 2.
        assertEquals("2", text(activity, R.id.level));
        assertFalse(activity.findViewById(OPTIONS[place]).isClickable());
        assertEquals(R.drawable.no, drawableOf(activity.findViewById(MARKS[place])));

        // Asking again replays the same animal with the same options in the same order. The wrong
        // option stays marked and locked.
        assertEquals(animal, ask(activity));
        assertEquals(shown, options(activity));
        assertTrue(activity.findViewById(MARKS[place]).isShown());
        assertFalse(activity.findViewById(OPTIONS[place]).isClickable());
    }

    @Test
    public void theLastLifeEndsTheGameAndATapStartsANewOneWithAnInterstitialPastOnePoint() {
        IgraActivity activity = open();
        // Two points come first, so the score is past one when the game ends.
        answerRight(activity, 2);
        int animal = ask(activity);
        // The three wrong picks each hit a different option, since pick skips locked ones. Game
        // over appears only after the third.
        pick(activity, animal, false);
        pick(activity, animal, false);
        assertFalse(activity.findViewById(R.id.gameOver).isShown());
        pick(activity, animal, false);
        assertEquals("0", text(activity, R.id.level));
        View gameOver = activity.findViewById(R.id.gameOver);
        assertTrue(gameOver.isShown());
        assertEquals("gameover", playing(activity));

        // Lets the interstitial load so the tap below has an ad to show.
        idle();
        assertNotNull(activity.interstitialAd);
        // The tap shows and clears the ad, and resets the score to 0 and the level to 3.
        gameOver.performClick();
        assertNull(activity.interstitialAd);
        assertEquals("0", text(activity, R.id.score));
        assertEquals("3", text(activity, R.id.level));
        idleFor(2500);
        assertFalse(gameOver.isShown());
        // The new game asks a different animal, and every mark is cleared.
        assertNotEquals(animal, ask(activity));
        for (int id : MARKS) {
            assertFalse(activity.findViewById(id).isShown());
        }

        // Losing again at score 0 keeps the reloaded ad after the tap, because no point was
        // scored.
        idle();
        for (int i = 0; i < 3; i++) {
            pick(activity, ask(activity), false);
        }
        gameOver.performClick();
        assertNotNull(activity.interstitialAd);
    }

    @Test
    public void resetProgressAsksFirstAndYesSetsMaksimalnaSlikaBackToFifty() {
        prefs.edit().putInt("MaksimalnaSlika", 55).apply();
        IgraActivity activity = open();
        // Key 0 opens the reset dialog. Its negative button leaves the stored 55 in place.
        activity.onKeyDown(KeyEvent.KEYCODE_0, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0));
        dialogTitled("Reset progress").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(55, prefs.getInt("MaksimalnaSlika", 0));

        ArrayList<View> reset = new ArrayList<>();
        // Finds the on-screen view whose text contains "Reset", the second way to ask for a reset.
        // A yes in its dialog stores 50.
        activity.getWindow().getDecorView().findViewsWithText(reset, "Reset", View.FIND_VIEWS_WITH_TEXT);
        reset.get(0).performClick();
        dialogTitled("Reset progress").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(50, prefs.getInt("MaksimalnaSlika", 0));
    }

    @Test
    public void backAsksBeforeLeavingAndLeavingPastOnePointShowsAnInterstitial() {
        IgraActivity activity = open();
        // Scores two points, so leaving will show an ad.
        answerRight(activity, 2);
        idle();
        // Back opens a confirmation dialog. No dismisses it and the screen stays open.
        activity.onBackPressed();
        AlertDialog dialog = dialogTitled("Leave the game?");
        assertEquals("Your score will be lost.", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // The ad is still held while the dialog is up. Yes finishes the screen and uses the ad up.
        assertNotNull(activity.interstitialAd);
        dialogTitled("Leave the game?").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        assertNull(activity.interstitialAd);
        controller.pause().stop().destroy();
        // After destroy, the question button's vertical shake no longer runs: its TRANSLATION_Y
        // stays put over 4.6 s.
        assertEquals(0f, widest(activity.findViewById(R.id.question), View.TRANSLATION_Y, 4600), 0f);
    }

    @Test
    public void aRotationOrANewProcessKeepsTheRoundScoreLivesAndMarks() throws Exception {
        IgraActivity activity = open();
        answerRight(activity, 1);
        int animal = ask(activity);
        ArrayList<Integer> shown = options(activity);
        // The state before rotating is one point and one wrong answer, so the level is 2 and
        // exactly one option is marked.
        int place = pick(activity, animal, false);

        activity = rotate(controller, IgraActivity.class);
        assertEquals("1", text(activity, R.id.score));
        assertEquals("2", text(activity, R.id.level));
        assertEquals(shown, options(activity));
        for (int i = 0; i < 4; i++) {
            assertEquals(i == place, activity.findViewById(MARKS[i]).isShown());
        }

        Bundle state = new Bundle();
        activity.onSaveInstanceState(state);
        // setInt with a null target works only on a static field. Zeroing it means the restored
        // screen must find the round in the saved Bundle alone.
        Field asked = IgraActivity.class.getDeclaredField("currentAnimalIndex");
        asked.setAccessible(true);
        asked.setInt(null, 0); // as in a new process
        activity = Robolectric.buildActivity(IgraActivity.class, activity.getIntent()).setup(state).get();
        // After restoring, the same animal still counts as right: the score is 2 and the level
        // stays 2.
        pick(activity, animal, true);
        assertEquals("2", text(activity, R.id.score));
        assertEquals("2", text(activity, R.id.level));
        state = new Bundle();
        activity.onSaveInstanceState(state);
        // After a right answer, the saved state brings back no marks.
        activity = Robolectric.buildActivity(IgraActivity.class, activity.getIntent()).setup(state).get();
        for (int mark : MARKS) {
            assertFalse(activity.findViewById(mark).isShown());
        }
    }

    @Test
    public void theQuestionButtonShakesWhenIdleAndOnTelevisionFocusIsShown() {
        IgraActivity activity = open();
        View question = activity.findViewById(R.id.question);
        // Left idle, the question button bobs more than 10 px vertically within 4.6 s.
        assertTrue(widest(question, View.TRANSLATION_Y, 4600) > 10);

        // On television, focusing option A raises it to elevation 30 with no padding. Moving focus
        // to the question button gives A a padding of 5 and the button the red_blur background.
        television();
        activity = open();
        ask(activity);
        idle();
        View first = activity.findViewById(R.id.poljeA);
        first.requestFocus();
        assertEquals(30f, first.getElevation(), 0.01f);
        assertEquals(0, first.getPaddingLeft());
        activity.findViewById(R.id.question).requestFocus();
        assertEquals(5, first.getPaddingLeft());
        assertEquals(R.drawable.red_blur, shadowOf(activity.findViewById(R.id.question).getBackground()).getCreatedFromResId());
    }
}
