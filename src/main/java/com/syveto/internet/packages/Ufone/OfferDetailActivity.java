/*
 * Shows one offer passed in through intent extras and lets the user dial its code or share it as
 * text. onCreate sets up the toolbar and loads a banner and a rectangle ad. It then copies the
 * title, detail, validity, volume, charges and code extras into text views and wires two buttons.
 * onDestroy releases the ad views.
 */
package com.syveto.internet.packages.Ufone;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.syveto.internet.packages.MainActivity;
import com.syveto.internet.packages.R;

public class OfferDetailActivity extends AppCompatActivity {
    //adds
    private InterstitialAd interstitialAd;
    private AdView adView;
    private AdView adView_rectanguler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_detail_tel);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Must come before setTitle below, since that overload reads the support action bar, which
        // stays null until a toolbar is installed here.
        setSupportActionBar(toolbar);
        // A String literal selects this class's setTitle(String) overload rather than the
        // inherited CharSequence one.
        setTitle("Offers");

        adView = new AdView(this, getResources().getString(R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Add banner
        adContainer.addView(adView);
        // Request ad
        adView.loadAd();

        // Instantiate an AdView view
        adView_rectanguler = new AdView(this, getResources().getString(R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);
        // Find the Ad Container
        LinearLayout adContainer_r = findViewById(R.id.rectanguler_container);
        // Add the ad view to your activity layout
        adContainer_r.addView(adView_rectanguler);
        //Request Ad
        adView_rectanguler.loadAd();

        Intent i = getIntent();
        final String title = i.getStringExtra("title");
        String detail = i.getStringExtra("detail");
        String validity = i.getStringExtra("validity");
        String volume = i.getStringExtra("volume");
        String charges = i.getStringExtra("charges");
        // Missing extras come back as null, and their text views then show nothing, but the
        // activate button needs code because its click calls code.replace.
        final String code = i.getStringExtra("code");



        TextView pkg_title = (TextView) findViewById(R.id.call_title);
        TextView pkg_detail = (TextView) findViewById(R.id.call_detail);
        TextView pkg_validity = (TextView) findViewById(R.id.call_validity);
        TextView pkg_volume = (TextView) findViewById(R.id.call_volume);
        TextView pkg_charges = (TextView) findViewById(R.id.call_charges);
        TextView pkg_code = (TextView) findViewById(R.id.call_code);
        pkg_title.setText(title);
        pkg_detail.setText(detail);
        pkg_validity.setText(validity);
        pkg_volume.setText(volume);
        // String concatenation turns a missing charges value into "Rs.null/-"; a value of "10"
        // displays as "Rs.10/-".
        pkg_charges.setText("Rs."+charges + "/-");
        pkg_code.setText(code);

        final Button activate = (Button) findViewById(R.id.bt_activate);
        activate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both USSD symbols are percent-encoded so the tel: URI keeps them, for example
                // "*3461#" becomes "%2A3461%23"; an unencoded # would start a URI fragment and be
                // cut from the number.
                String ussdCode = code.replace("*", "%2A");
                ussdCode = ussdCode.replace("#", Uri.encode("#"));
                // ACTION_CALL dials straight away and needs the CALL_PHONE permission; without it
                // the permission is asked for and the user taps again.
                if (!MainActivity.askForCallPhone(OfferDetailActivity.this)) {
                    return;
                }
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + ussdCode));
                startActivity(callIntent);
            }
        });

        final Button share = (Button) findViewById(R.id.bt_share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, code);
                // Puts each field on its own line; unlike the charges view, the price is sent
                // without the currency prefix.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Activating Code: "+code+"\nPrice: "+charges+"\nValidity: "+validity+"\nVolume: "+volume+"\nDetail: "+detail);
                startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });


    }


    @Override
    protected void onDestroy() {
        // The ad views hold this activity.
        adView.destroy();
        adView_rectanguler.destroy();
        super.onDestroy();
    }

        /**
         * Overloads rather than overrides Activity.setTitle, so only calls with a String argument
         * reach the action bar through this method.
         */
        public void setTitle(String title)
    {
            getSupportActionBar().setTitle(title);
    }
}
