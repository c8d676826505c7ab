/*
 * Drives MainActivity's menu and first screen. open builds the activity, picks a toolbar item as a
 * user would and lets the main looper run the fragment swap. The other test classes reuse it.
 * MENU, TITLES and SCREENS are parallel arrays over the eight screens: index i gives a menu id,
 * its action bar title and its fragment class.
 */
package com.syveto.internet.packages;

import android.Manifest;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import com.syveto.internet.packages.Mobilink.SMSFragment;
import com.syveto.internet.packages.MobilinkCodes.MobilinkFragment;
import com.syveto.internet.packages.Telenor.GFragment;
import com.syveto.internet.packages.TelenorCodes.TelenorFragment;
import com.syveto.internet.packages.Ufone.OffersFragment;
import com.syveto.internet.packages.UfoneCodes.ImpCodesFragment;
import com.syveto.internet.packages.Zong.CallFragment;
import com.syveto.internet.packages.ZongCodes.ZongFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Indices 0 to 3 are the package grids and 4 to 7 the code lists;
     * menuReachesEveryScreenWithItsAds relies on this split at 4.
     */
    static final int[] MENU = {R.id.jazz_packages, R.id.zong_packages, R.id.telenor_packages,
            R.id.ufone_offers, R.id.jazz_codes, R.id.zong_codes, R.id.telenor_codes, R.id.ufone_codes};
    static final String[] TITLES = {"Jazz Packages", "Zong Packages", "Telenor Packages",
            "Ufone Offers", "Jazz Codes", "Zong Codes", "Telenor Codes", "Ufone Codes"};
    static final Class<?>[] SCREENS = {SMSFragment.class, CallFragment.class, GFragment.class,
            OffersFragment.class, MobilinkFragment.class, ZongFragment.class, TelenorFragment.class,
            ImpCodesFragment.class};

    /** Starts the app and picks a screen from its toolbar menu, as a user does. */
    static MainActivity open(int menuId) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This idle runs work posted during setup before the toolbar menu is used.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // performIdentifierAction returns true only when the item exists and its selection was
        // handled. A menu id that MainActivity does not handle therefore fails here, not later.
        assertTrue(toolbar.getMenu().performIdentifierAction(menuId, 0));
        // The fragment replace is only queued by commit, so the looper must run before the new
        // screen can be found.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Fragment shown(MainActivity activity) {
        // Returns whatever fragment currently occupies the container, which is the screen the user
        // sees.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void startShowsJazzPackagesAndAsksToDial() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Jazz Packages", activity.getSupportActionBar().getTitle());
        assertTrue(shown(activity) instanceof SMSFragment);
        // The grid must have 29 children, equal to Jazz's 29 packages, so every cell is laid out
        // at start.
        assertEquals(29, ((ViewGroup) activity.findViewById(R.id.gridViewCall)).getChildCount());
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.CALL_PHONE));
    }

    @Test
    public void menuReachesEveryScreenWithItsAds() {
        for (int i = 0; i < MENU.length; i++) {
            MainActivity activity = open(MENU[i]);
            // The class check compares exactly, so a subclass of the expected fragment would fail.
            assertEquals(SCREENS[i], shown(activity).getClass());
            assertEquals(TITLES[i], activity.getSupportActionBar().getTitle());
            ViewGroup rectangle = activity.findViewById(R.id.rectanguler_container);
            assertTrue(rectangle.getChildAt(0) instanceof com.facebook.ads.AdView);
            // The package grids (i below 4) carry a Google AdView at R.id.adView. The code lists
            // carry a Facebook banner in banner_container instead. Every screen has a Facebook
            // rectangle.
            if (i < 4) {
                assertTrue(activity.findViewById(R.id.adView) instanceof com.google.android.gms.ads.AdView);
            } else {
                ViewGroup banner = activity.findViewById(R.id.banner_container);
                assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);
            }
        }
    }
}
