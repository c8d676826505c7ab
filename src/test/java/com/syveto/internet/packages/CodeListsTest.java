/*
 * Checks the four code-list screens, each reached through the toolbar menu with
 * MainActivityTest.open. MENU, COUNTS and ROWS are parallel arrays: index i gives one operator's
 * menu id, its row count and its first two rows. The tests check that every row is laid out, and
 * the copy button's timing on odd and even taps. They also check the copy path when the ad is not
 * loaded, and the send button's share intent.
 */
package com.syveto.internet.packages;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.syveto.internet.packages.TelenorCodes.TelenorFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CodeListsTest {

    /**
     * The order is Jazz, Zong, Telenor, Ufone; index 2 (Telenor) is used directly in
     * copyOnEvenTapWithNoAdLoadedCopiesAtOnce.
     */
    static final int[] MENU = {R.id.jazz_codes, R.id.zong_codes, R.id.telenor_codes, R.id.ufone_codes};
    static final int[] COUNTS = {35, 19, 21, 14};
    /** The first two rows of each list, code then label. */
    static final String[][][] ROWS = {
            {{"*111#", "Check Balance"}, {"*114*1*2#", "Check Internet MBs"}},
            {{"*222#", "Check Balance"}, {"*102#", "Check Internet MBs"}},
            {{"*444#", "Check Balance"}, {"*999#", "Check Internet MBs"}},
            {{"*124#", "Check Balance"}, {"*706#", "Check Internet MBs"}}};

    /**
     * Reads the text of the first item in the current clip, which holds whatever the last copy
     * placed there.
     */
    static String clipboard(MainActivity activity) {
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * row is a child index among the rows laid out, not an adapter position; the two match only
     * while the list sits at its top.
     */
    static void click(ListView list, int row, int button) {
        list.getChildAt(row).findViewById(button).performClick();
    }

    /** NATIVE graphics measure text as a phone does, so long codes and labels wrap at its width. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void listShowsEveryRowDownToTheLastOnAPhone() {
        // Every list must lay out all of its rows. With 35 Jazz rows, the last visible position
        // must be 34, and the last row's bottom must lie inside the list, so no row is cut off.
        for (int i = 0; i < MENU.length; i++) {
            ListView list = MainActivityTest.open(MENU[i]).findViewById(R.id.lisst);
            assertEquals(COUNTS[i], list.getAdapter().getCount());
            assertEquals(COUNTS[i] - 1, list.getLastVisiblePosition());
            View last = list.getChildAt(list.getChildCount() - 1);
            assertTrue(last.getBottom() <= list.getHeight());
            for (int position = 0; position < 2; position++) {
                View shown = list.getChildAt(position);
                assertEquals(ROWS[i][position][0], ((TextView) shown.findViewById(R.id.code)).getText().toString());
                assertEquals(ROWS[i][position][1], ((TextView) shown.findViewById(R.id.detail)).getText().toString());
            }
        }
    }

    /**
     * Runs the copy sequence on every list; each pass gets its own activity from open.
     */
    @Test
    public void copyOnOddTapCopiesAtOnceAndOnEvenTapWhenTheAdCloses() {
        for (int i = 0; i < MENU.length; i++) {
            MainActivity activity = MainActivityTest.open(MENU[i]);
            ListView list = activity.findViewById(R.id.lisst);
            click(list, 0, R.id.imageButtonCopy);
            assertEquals(ROWS[i][0][0], clipboard(activity));
            assertEquals("Code Copied", ShadowToast.getTextOfLatestToast());
            // The reset is needed so that the next toast assertion cannot pass on this first tap's
            // toast.
            ShadowToast.reset();

            // The second tap copies row 1 only after a delay. Right after the tap, the clip still
            // holds row 0's code, "*111#" for Jazz. Once 100 ms of main-looper time have run, it
            // holds row 1's code, "*114*1*2#".
            click(list, 1, R.id.imageButtonCopy);
            assertEquals(ROWS[i][0][0], clipboard(activity));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(ROWS[i][1][0], clipboard(activity));
            assertEquals("Code Copied", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void copyOnEvenTapWithNoAdLoadedCopiesAtOnce() {
        // Same second tap as above, but on Telenor after re-measuring, so it must copy with no
        // idling at all.
        MainActivity activity = MainActivityTest.open(R.id.telenor_codes);
        ListView list = activity.findViewById(R.id.lisst);
        click(list, 0, R.id.imageButtonCopy);
        // Measuring the rows again inflates new ones, and the last one's interstitial is not loaded.
        TelenorFragment.justifyListViewHeightBasedOnChildren(list);
        // The reset makes the toast check below depend only on the second tap.
        ShadowToast.reset();
        click(list, 1, R.id.imageButtonCopy);
        // The clip must hold "*999#", Telenor's row 1 code, at once, with no looper time allowed
        // to pass.
        assertEquals(ROWS[2][1][0], clipboard(activity));
        assertEquals("Code Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendSharesTheRowsCode() {
        for (int i = 0; i < MENU.length; i++) {
            // Opening a screen may record started intents. Clearing them lets nextStarted return
            // the send button's intent.
            ListView list = MainActivityTest.open(MENU[i]).findViewById(R.id.lisst);
            PackageGridsTest.clearStarted();
            click(list, 1, R.id.imageButtonSend);
            // Unlike the detail screens' share, this is a bare ACTION_SEND with no chooser around
            // it, and its text is only the code, such as "*102#" for Zong.
            Intent send = PackageGridsTest.nextStarted();
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(ROWS[i][1][0], send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }
}
