/*
 * Checks the animal grid under Robolectric. open() clicks the start screen's Animals control and
 * builds SliciceActivity from the started intent. table() takes the TableLayout as the first child
 * of the content root's first child, and cell() maps a 1-based animal number to its row and
 * column. Tests wait with ScreenTest's clock helpers for rows to appear, then inspect the cells'
 * children, started intents, sounds, vibration and focus styling.
 */
package com.talrevo.animals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SliciceActivityTest extends ScreenTest {

    /** Opens the grid as the start screen's Animals button does. */
    private SliciceActivity open() {
        UvodActivity start = Robolectric.buildActivity(UvodActivity.class).setup().get();
        start.findViewById(R.id.animalsUvod).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        return Robolectric.buildActivity(SliciceActivity.class, intent).setup().get();
    }

    private static TableLayout table(SliciceActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (TableLayout) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    /** The cell of animal number (1-based), row by row. */
    static FrameLayout cell(SliciceActivity activity, int number) {
        // Valid only where rows hold three cells. Animal 7, for instance, is row (7-1)/3 = 2,
        // column (7-1)%3 = 0.
        TableRow row = (TableRow) table(activity).getChildAt((number - 1) / 3);
        return (FrameLayout) row.getChildAt((number - 1) % 3);
    }

    @Test
    public void rowsOfThreeAppearOneAtATimeAndCellsPastMaksimalnaSlikaAreLocked() {
        SliciceActivity activity = open();
        TableLayout table = table(activity);
        // No row is shown at 1.7 s and the first appears by 1.8 s, then one more every 150 ms.
        // Eighteen more steps give 20 rows, holding 60 animals.
        idleFor(1700);
        assertEquals(0, table.getChildCount());
        idleFor(100);
        assertEquals(1, table.getChildCount());
        idleFor(150);
        assertEquals(2, table.getChildCount());
        idleFor(18 * 150);
        assertEquals(20, table.getChildCount());
        assertEquals(3, ((TableRow) table.getChildAt(0)).getChildCount());
        assertEquals(R.drawable.malaslika7, drawableOf((ImageView) cell(activity, 7).getChildAt(0)));
        // An open cell holds only its picture. A cell past 50 has a second child, its lock.
        assertEquals(1, cell(activity, 50).getChildCount());
        assertEquals(2, cell(activity, 51).getChildCount());
        assertEquals(2, cell(activity, 60).getChildCount());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeHasSixColumnsAndAStoredMaksimalnaSlikaMovesTheLocks() {
        prefs.edit().putInt("MaksimalnaSlika", 55).apply();
        TableLayout table = table(open());
        // Landscape adds a row every 300 ms. Its tenth row holds animals 55 to 60, so 55 is open
        // and 56 is locked.
        idleFor(1750 + 9 * 300);
        assertEquals(10, table.getChildCount());
        TableRow lastRow = (TableRow) table.getChildAt(9);
        assertEquals(6, lastRow.getChildCount());
        assertEquals(1, ((FrameLayout) lastRow.getChildAt(0)).getChildCount());
        assertEquals(2, ((FrameLayout) lastRow.getChildAt(1)).getChildCount());
    }

    @Test
    public void anOpenCellOpensTheSlideshowOnThatAnimal() {
        SliciceActivity activity = open();
        idleFor(1750 + 19 * 150);
        cell(activity, 7).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The intent names MainActivity and carries the animal number under "key".
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(7, intent.getIntExtra("key", 0));
    }

    @Test
    public void aLockedCellShakesItsLockPlaysLockedAndVibratesButOpensNothing() {
        SliciceActivity activity = open();
        idleFor(1750 + 19 * 150);
        // Animal 52 lies past the default 50, so its cell is locked.
        FrameLayout locked = cell(activity, 52);
        locked.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("locked", playing(activity));
        Vibrator vibrator = (Vibrator) app.getSystemService(Vibrator.class);
        // The vibration pattern has 8 entries. The lock shakes more than 10 px sideways and comes
        // back to 0.
        assertEquals(8, shadowOf(vibrator).getPattern().length);
        assertTrue(widest(locked.getChildAt(1), View.TRANSLATION_X, 1500) > 10);
        assertEquals(0f, locked.getChildAt(1).getTranslationX(), 0.01f);
    }

    @Test
    public void leavingShowsALoadedInterstitial() {
        SliciceActivity activity = open();
        idle();
        assertNotNull(activity.interstitialAd);
        // Finishing shows the loaded ad and clears the field.
        activity.finish();
        assertNull(activity.interstitialAd);
    }

    @Test
    public void onTelevisionTheFocusedCellGetsItsStrokeAndElevation() {
        television();
        SliciceActivity activity = open();
        // Waits long enough for the first two rows, so cells 1 and 2 exist.
        idleFor(1750 + 150);
        FrameLayout first = cell(activity, 1);
        // The focused cell has elevation 30 and no padding. Once it loses focus, it drops to 0
        // with a padding of 5.
        first.requestFocus();
        assertEquals(30f, first.getElevation(), 0.01f);
        assertEquals(0, first.getPaddingLeft());

        cell(activity, 2).requestFocus();
        assertEquals(0f, first.getElevation(), 0.01f);
        assertEquals(5, first.getPaddingLeft());
        assertEquals(30f, cell(activity, 2).getElevation(), 0.01f);
    }
}
