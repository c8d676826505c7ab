/*
 * Runs the app's only window. On first creation it puts the Jazz packages grid into the container,
 * and each toolbar menu pick builds a new fragment for one of eight screens. showFragment swaps
 * that fragment in and retitles the bar. CALL_PHONE is checked on every creation, so a permission
 * still not granted is asked for again each time the activity is recreated. gridAnimation sets a
 * fade-in on whatever grid is passed to it.
 */
package com.syveto.internet.packages;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.GridView;

import com.syveto.internet.packages.Mobilink.SMSFragment;
import com.syveto.internet.packages.MobilinkCodes.MobilinkFragment;
import com.syveto.internet.packages.Telenor.GFragment;
import com.syveto.internet.packages.TelenorCodes.TelenorFragment;
import com.syveto.internet.packages.Ufone.OffersFragment;
import com.syveto.internet.packages.UfoneCodes.ImpCodesFragment;
import com.syveto.internet.packages.Zong.CallFragment;
import com.syveto.internet.packages.ZongCodes.ZongFragment;

/**
 * Hosts the eight screens that the options menu names; the Jazz packages grid shows at start.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // This runs only on first creation: after recreation the fragment manager restores the
        // previous screen itself, and adding Jazz packages here would replace it.
        if (savedInstanceState == null) {
            showFragment(SMSFragment.newInstance(), getString(R.string.jazz_packages));
        }
        // The detail screens dial with ACTION_CALL, which needs CALL_PHONE at runtime.
        askForCallPhone(this);
    }

    /**
     * Tells whether CALL_PHONE is granted, and asks for it when it is not.
     */
    public static boolean askForCallPhone(Activity activity) {
        // A grant returns true at once. Otherwise the request is asynchronous, so false means the
        // permission is not held yet. The user's answer comes back later to the activity under
        // request code 1.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 1);
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Fragment fragment;
        // Every case builds a new fragment, so picking the screen already shown replaces it with a
        // fresh instance. Any id not listed goes to the superclass, and its result is returned as
        // is.
        switch (item.getItemId()) {
            case R.id.jazz_packages:
                fragment = SMSFragment.newInstance();
                break;
            case R.id.zong_packages:
                fragment = CallFragment.newInstance();
                break;
            case R.id.telenor_packages:
                fragment = GFragment.newInstance();
                break;
            case R.id.ufone_offers:
                fragment = new OffersFragment();
                break;
            case R.id.jazz_codes:
                fragment = MobilinkFragment.newInstance();
                break;
            case R.id.zong_codes:
                fragment = ZongFragment.newInstance();
                break;
            case R.id.telenor_codes:
                fragment = TelenorFragment.newInstance();
                break;
            case R.id.ufone_codes:
                fragment = ImpCodesFragment.newInstance();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        // The title comes from the menu item itself, so renaming a menu entry also renames its
        // screen; MainActivityTest expects titles such as "Zong Codes".
        showFragment(fragment, item.getTitle());
        return true;
    }

    private void showFragment(Fragment fragment, CharSequence title) {
        // replace drops whatever fragment the container holds. commit only queues the transaction
        // on the main thread, so the new screen appears after the looper runs; this is why the
        // tests idle it after a menu pick. commit throws if it is called after the activity's
        // state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        setTitle(title);
    }

    /**
     * Fades the grid's cells in as they are laid out.
     */
    public void gridAnimation(GridView grid) {
        // The controller's default staggers each cell's start by half the fade's duration, in
        // layout order. It plays on the grid's next layout pass.
        grid.setLayoutAnimation(new LayoutAnimationController(
                AnimationUtils.loadAnimation(this, android.R.anim.fade_in)));
    }
}
