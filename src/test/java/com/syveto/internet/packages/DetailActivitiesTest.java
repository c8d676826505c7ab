/*
 * Opens the first package of each of the four grids in its detail activity and checks that screen.
 * openFirst taps cell 0, captures the recorded intent and builds the detail activity from it by
 * hand. TITLES and DIALS are indexed like PackageGridsTest.MENU and DETAILS. The tests cover the
 * shown fields and ads, dialing with and without CALL_PHONE, and the share text.
 */
package com.syveto.internet.packages;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetailActivitiesTest {

    /**
     * The action bar titles of the four detail screens, in grid order, spelled exactly as the
     * screens show them.
     */
    static final String[] TITLES = {"Pacakge Detail", "Call", "3G/4G", "Offers"};
    /**
     * Each package's code is percent-encoded into a tel: URI, with "*" as %2A and "#" as %23. The
     * first Jazz code, "*846#", becomes "tel:%2A846%23".
     */
    static final String[] DIALS = {"tel:%2A846%23", "tel:%2A247%23", "tel:%2A911%23", "tel:%2A3461%23"};

    /** The detail screen that a tap on the first cell of grid i opens, with the tap's intent. */
    static Activity openFirst(int i) {
        // Robolectric only records started intents and never launches them. The intent from the
        // tap is therefore replayed through buildActivity, and setup takes the new activity
        // through creation to resumed.
        GridView grid = MainActivityTest.open(PackageGridsTest.MENU[i]).findViewById(R.id.gridViewCall);
        // The queue is drained first, so the intent read after the tap is the tap's own.
        PackageGridsTest.clearStarted();
        PackageGridsTest.tap(grid, 0);
        Intent intent = PackageGridsTest.nextStarted();
        // The cast is unchecked; it holds because every DETAILS entry is an activity class.
        return Robolectric.buildActivity((Class<? extends Activity>) PackageGridsTest.DETAILS[i], intent)
                .setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsEveryFieldAndItsAds() {
        for (int i = 0; i < TITLES.length; i++) {
            Activity activity = openFirst(i);
            Intent intent = activity.getIntent();
            // The fields must echo the intent's extras unchanged, except charges. For the first
            // Jazz package, charges become "Rs.20.32 (Incl. tax)/-", with no space after "Rs.",
            // unlike the grid cells' "Rs. ".
            assertEquals(TITLES[i], ((AppCompatActivity) activity).getSupportActionBar().getTitle());
            assertEquals(intent.getStringExtra("title"), text(activity, R.id.call_title));
            assertEquals(intent.getStringExtra("detail"), text(activity, R.id.call_detail));
            assertEquals(intent.getStringExtra("validity"), text(activity, R.id.call_validity));
            assertEquals(intent.getStringExtra("volume"), text(activity, R.id.call_volume));
            assertEquals("Rs." + intent.getStringExtra("charges") + "/-", text(activity, R.id.call_charges));
            assertEquals(intent.getStringExtra("code"), text(activity, R.id.call_code));
            // Both containers on a detail screen must hold a Facebook AdView as their first child:
            // a banner and a rectangle.
            assertTrue(((ViewGroup) activity.findViewById(R.id.banner_container)).getChildAt(0)
                    instanceof com.facebook.ads.AdView);
            assertTrue(((ViewGroup) activity.findViewById(R.id.rectanguler_container)).getChildAt(0)
                    instanceof com.facebook.ads.AdView);
        }
    }

    @Test
    public void activateDialsTheEncodedCode() {
        // The grant is made on the application before any screen opens and lasts through all four
        // passes, so each click goes straight to dialing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        for (int i = 0; i < TITLES.length; i++) {
            Activity activity = openFirst(i);
            activity.findViewById(R.id.bt_activate).performClick();
            // openFirst already took the tap's intent off the queue, so the next recorded start
            // must be the call itself.
            Intent call = PackageGridsTest.nextStarted();
            assertEquals(Intent.ACTION_CALL, call.getAction());
            assertEquals(DIALS[i], call.getDataString());
        }
    }

    @Test
    public void activateWithoutCallPermissionAsksForItAndDialsNothing() {
        // CALL_PHONE is never granted in this test, so every pass runs without it.
        for (int i = 0; i < TITLES.length; i++) {
            Activity activity = openFirst(i);
            activity.findViewById(R.id.bt_activate).performClick();
            // Robolectric records a permission request as a started intent with this action. The
            // first start must be that request, and the null after it shows that no ACTION_CALL
            // followed.
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", PackageGridsTest.nextStarted().getAction());
            assertNull(PackageGridsTest.nextStarted());
            assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                    .contains(Manifest.permission.CALL_PHONE));
        }
    }

    @Test
    public void shareOffersCodePriceValidityVolumeAndDetail() {
        for (int i = 0; i < TITLES.length; i++) {
            Activity activity = openFirst(i);
            Intent intent = activity.getIntent();
            activity.findViewById(R.id.bt_share).performClick();
            // Share goes through a chooser titled "Share via" that wraps the ACTION_SEND intent.
            Intent chooser = PackageGridsTest.nextStarted();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            // The lines come in a fixed order: code, price, validity, volume, detail. For the
            // first Jazz package the text starts "Activating Code: *846#\nPrice: 20.32 (Incl.
            // tax)".
            assertEquals("Activating Code: " + intent.getStringExtra("code")
                    + "\nPrice: " + intent.getStringExtra("charges")
                    + "\nValidity: " + intent.getStringExtra("validity")
                    + "\nVolume: " + intent.getStringExtra("volume")
                    + "\nDetail: " + intent.getStringExtra("detail"), send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }
}
