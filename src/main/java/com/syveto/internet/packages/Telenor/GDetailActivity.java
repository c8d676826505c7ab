/*
 * Shows the details of one package passed in through Intent string extras (title, detail,
 * validity, volume, charges, code), along with a banner ad and a rectangle ad. The Activate button
 * dials the code as a call once MainActivity.askForCallPhone returns true. The Share button sends
 * the details as plain text through a chooser. The ad views are created in onCreate and destroyed
 * in onDestroy, so both fields are set for the activity's whole life.
 */
package com.syveto.internet.packages.Telenor;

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

public class GDetailActivity extends AppCompatActivity {


    private AdView adView;
    private AdView adView_rectanguler;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_detail_tel);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // A String literal selects the String overload declared below, which sets the support
        // action bar title, rather than Activity.setTitle(CharSequence).
        setTitle("3G/4G");

// Banner ADS
        adView = new AdView(this, getResources().getString(
                R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);
        // The banner is added to banner_container and then loaded; the rectangle ad below follows
        // the same steps in its own container.
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();



        // Rectanguler Ads
        adView_rectanguler = new AdView(this, getResources().getString(
                R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);
        LinearLayout adContainer_rect = (LinearLayout) findViewById(R.id.rectanguler_container);
        adContainer_rect.addView(adView_rectanguler);
        adView_rectanguler.loadAd();

        // Missing extras come back as null; the later values are final because the anonymous click
        // listeners below capture them.
        String title=getIntent().getStringExtra("title");
        final String details=getIntent().getStringExtra("detail");
        final String validity=getIntent().getStringExtra("validity");
        final String volume=getIntent().getStringExtra("volume");
        final String charges=getIntent().getStringExtra("charges");
        final String code=getIntent().getStringExtra("code");

        TextView title_detail=(TextView) findViewById(R.id.call_title);
        TextView detail=(TextView) findViewById(R.id.call_detail);
        TextView validity_detail=(TextView) findViewById(R.id.call_validity);
        TextView volume_detail=(TextView) findViewById(R.id.call_volume);
        TextView charges_detail=(TextView) findViewById(R.id.call_charges);
        TextView code_detail=(TextView) findViewById(R.id.call_code);


        title_detail.setText(title);
        detail.setText(details);
        validity_detail.setText(validity);
        volume_detail.setText(volume);
        // Charges are wrapped for display, so 50 becomes Rs.50/-; an absent extra would read
        // Rs.null/- through string concatenation.
        charges_detail.setText("Rs." + charges + "/-");
        code_detail.setText(code);

        Button activate = (Button) findViewById(R.id.bt_activate);
        activate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Encode * and # so the dialer receives the full USSD code
                String NewCode = code.replace("*", "%2A").replace("#", Uri.encode("#"));
                // ACTION_CALL places the call directly and needs the CALL_PHONE permission;
                // without it the permission is asked for and the user taps again.
                if (!MainActivity.askForCallPhone(GDetailActivity.this)) {
                    return;
                }
                // With the encoding above, a code such as *123# becomes tel:%2A123%23.
                Intent i = new Intent(Intent.ACTION_CALL);
                i.setData(Uri.parse("tel:" + NewCode));
                startActivity(i);
            }
        });


        Button share = (Button) findViewById(R.id.bt_share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The shared text puts each field on its own line, starting with Activating Code:
                // followed by the code. The price is sent raw, without the Rs. wrapping shown on
                // screen, and the subject carries only the code.
                String code_text = "Activating Code: " + code;
                String Price_text = "\nPrice: " + charges;
                String Validity_text = "\nValidity: " + validity;
                String Volume_text = "\nVolume: " + volume;
                String detail_text = "\nDetail: " + details;
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, code);
                sendIntent.putExtra(Intent.EXTRA_TEXT, code_text + Price_text + Validity_text + Volume_text + detail_text);
                sendIntent.setType("text/plain");
                // The chooser, titled Share via, lets the user pick the receiving app each time.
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
     * Overloads Activity.setTitle to set the support action bar title. It depends on
     * setSupportActionBar running first, so it must not be called before that in onCreate.
     */
    public void setTitle(String title){
        getSupportActionBar().setTitle(title);
    }


}
