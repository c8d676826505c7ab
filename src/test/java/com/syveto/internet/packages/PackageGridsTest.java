/*
 * Covers the four package grids: their cells, and how a tap opens a package's detail activity.
 * Even cells open at once. Odd cells open 500 ms after their ad closes, or not at all if the
 * screen is left first. Once the ad is used up, the next tap opens at once. MENU, DETAILS, COUNTS
 * and PACKAGES are parallel arrays by grid. tap, nextStarted, clearStarted and assertOpens are
 * shared with DetailActivitiesTest.
 */
package com.syveto.internet.packages;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.syveto.internet.packages.Mobilink.SmsDetailActivity;
import com.syveto.internet.packages.Telenor.GDetailActivity;
import com.syveto.internet.packages.Ufone.OfferDetailActivity;
import com.syveto.internet.packages.Zong.CallDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PackageGridsTest {

    static final int[] MENU = {R.id.jazz_packages, R.id.zong_packages, R.id.telenor_packages,
            R.id.ufone_offers};
    static final Class<?>[] DETAILS = {SmsDetailActivity.class, CallDetailActivity.class,
            GDetailActivity.class, OfferDetailActivity.class};
    /**
     * Packages per grid for Jazz, Zong, Telenor and Ufone; the Jazz count of 29 is also checked in
     * MainActivityTest.
     */
    static final int[] COUNTS = {29, 33, 38, 22};
    /** Title, volume, price and code of the first two packages of each grid. */
    static final String[][][] PACKAGES = {
            {{"Internet Hourly Extreme", "2000 MB", "20.32 (Incl. tax)", "*846#"},
                    {"Daily Browser", " 50 MB", "11.95 (Incl. tax)", "*117#"}},
            {{"Whatsapp Offer", "4 GB WhatsApp Data", "30+tax", "*247#"},
                    {"IMO Offer", "2 GB", "30+tax", "*466#"}},
            {{"Monthly Facebook & WhatsApp Offer", "Facebook & WhatsApp 3000 MB, Internet 100 MB", "38,47", "*911#"},
                    {"4G free Trial", "100MB", "0", "N/A"}},
            {{"Special Daily ", "50 MB+ 500 MB(WhatsApp, Facebook, Twitter, lINE)", "6", "*3461#"},
                    {"Social Daily Bucket", "100 MB Free usage on Facebook, WhatsApp & Twitter.", "6", "*4422#"}}};

    /**
     * Fires the grid's item-click listener as a user tap would. The position doubles as a child
     * index, which holds because every cell is laid out.
     */
    static void tap(GridView grid, int position) {
        View cell = grid.getChildAt(position);
        grid.performItemClick(cell, position, grid.getAdapter().getItemId(position));
    }

    /**
     * Pops the oldest intent that the application recorded as started, or null when none is left.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void clearStarted() {
        // The loop body is empty because nextStarted itself removes each intent; the loop ends
        // when it returns null.
        while (nextStarted() != null) {
        }
    }

    /**
     * The intent must name the grid's detail activity and carry the package's title, volume,
     * charges and code extras unchanged.
     */
    static void assertOpens(int grid, int position, Intent intent) {
        String[] item = PACKAGES[grid][position];
        assertEquals(DETAILS[grid].getName(), intent.getComponent().getClassName());
        assertEquals(item[0], intent.getStringExtra("title"));
        assertEquals(item[1], intent.getStringExtra("volume"));
        assertEquals(item[2], intent.getStringExtra("charges"));
        assertEquals(item[3], intent.getStringExtra("code"));
    }

    @Test
    public void cellsShowEveryPackageWithTitleVolumeAndPrice() {
        for (int i = 0; i < MENU.length; i++) {
            GridView grid = MainActivityTest.open(MENU[i]).findViewById(R.id.gridViewCall);
            assertEquals(COUNTS[i], grid.getAdapter().getCount());
            // The child count must equal the adapter count, so every cell is laid out and none is
            // recycled; tap relies on this.
            assertEquals(COUNTS[i], grid.getChildCount());
            for (int position = 0; position < 2; position++) {
                View cell = grid.getChildAt(position);
                String[] item = PACKAGES[i][position];
                assertEquals(item[0], ((TextView) cell.findViewById(R.id.pkg_title)).getText().toString());
                assertEquals(item[1], ((TextView) cell.findViewById(R.id.volume)).getText().toString());
                // Cells wrap the price as "Rs. " + price + "/-", so Zong's first cell shows "Rs.
                // 30+tax/-".
                assertEquals("Rs. " + item[2] + "/-", ((TextView) cell.findViewById(R.id.price)).getText().toString());
            }
        }
    }

    @Test
    public void evenCellOpensDetailWhenGoogleAdCloses() {
        for (int i = 0; i < MENU.length; i++) {
            GridView grid = MainActivityTest.open(MENU[i]).findViewById(R.id.gridViewCall);
            clearStarted();
            // Cell 0 must open at once: nextStarted is read without idling the looper.
            tap(grid, 0);
            assertOpens(i, 0, nextStarted());
        }
    }

    @Test
    public void oddCellOpensDetail500msAfterFacebookAdCloses() {
        for (int i = 0; i < MENU.length; i++) {
            GridView grid = MainActivityTest.open(MENU[i]).findViewById(R.id.gridViewCall);
            clearStarted();
            tap(grid, 1);
            // After 499 ms nothing may have opened, and 1 ms more, 500 ms in all, must open it. A
            // delay of even 1 ms more or less fails.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
            assertNull(nextStarted());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            assertOpens(i, 1, nextStarted());
        }
    }

    @Test
    public void leavingWithinHalfASecondOfTheAdClosingOpensNothing() {
        for (int i = 0; i < MENU.length; i++) {
            MainActivity activity = MainActivityTest.open(MENU[i]);
            // The odd tap starts the delayed open; any intent recorded by the tap is drained
            // before the screen changes.
            tap((GridView) activity.findViewById(R.id.gridViewCall), 1);
            clearStarted();
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            // Switching to Jazz codes replaces the grid's fragment. A full 500 ms later nothing
            // may have opened, so the pending open must be dropped once the screen is left.
            toolbar.getMenu().performIdentifierAction(R.id.jazz_codes, 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertNull(nextStarted());
        }
    }

    @Test
    public void tapWhenAdIsUsedUpOpensDetailAtOnceAndLoadsTheNextAd() {
        for (int i = 0; i < MENU.length; i++) {
            GridView grid = MainActivityTest.open(MENU[i]).findViewById(R.id.gridViewCall);
            // This first odd tap, plus 500 ms, opens the detail and uses up the ad.
            tap(grid, 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            clearStarted();
            // With the ad used up, the second tap must open the detail at once, with no delay.
            tap(grid, 1);
            assertOpens(i, 1, nextStarted());
            // The third tap must wait again: nothing at once, then the detail after 500 ms. This
            // shows that a new ad was loaded after the second tap and shown on the third.
            tap(grid, 1);
            assertNull(nextStarted());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertOpens(i, 1, nextStarted());
        }
    }
}
