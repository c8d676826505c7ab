/*
 * Shows one bundle's details from string extras, together with a banner and a rectangle ad. It
 * offers two actions: dial the bundle's code or share its details as text. onCreate reads the
 * extras that SMSFragment's click listener sets under the keys title, detail, validity, volume,
 * charges and code. The buttons' listeners capture those values as final locals. onDestroy
 * releases both ad views.
 */
package com.syveto.internet.packages.Mobilink;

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

public class SmsDetailActivity extends AppCompatActivity  {

    private AdView adView, adView_rectanguler;
    private InterstitialAd interstitialAd;
    MainActivity mMainActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_detail_tel);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Calls the String overload below, which writes to the support action bar, so
        // setSupportActionBar must run first.
        setTitle("Pacakge Detail");

        adView = new AdView(this, getResources().getString(R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        adView_rectanguler = new AdView(this, getResources().getString(R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);
        LinearLayout adContainerRectanguler = (LinearLayout) findViewById(R.id.rectanguler_container);
        adContainerRectanguler.addView(adView_rectanguler);
        adView_rectanguler.loadAd();

        // A missing extra yields null; a null code would make the replace calls in the activate
        // listener throw.
        final String title = getIntent().getStringExtra("title");
        final String detail = getIntent().getStringExtra("detail");
        final String validity = getIntent().getStringExtra("validity");
        final String volume = getIntent().getStringExtra("volume");
        final String charges = getIntent().getStringExtra("charges");
        final String code = getIntent().getStringExtra("code");

        TextView tvTitle = (TextView) findViewById(R.id.call_title);
        TextView tvDetail = (TextView) findViewById(R.id.call_detail);
        TextView tvValidity = (TextView) findViewById(R.id.call_validity);
        TextView tvVolume = (TextView) findViewById(R.id.call_volume);
        TextView tvCharges = (TextView) findViewById(R.id.call_charges);
        TextView tvCode = (TextView) findViewById(R.id.call_code);

        tvTitle.setText(title);
        tvDetail.setText(detail);
        tvValidity.setText(validity);
        tvVolume.setText(volume);
        // A charges extra of "140 (Incl. tax)" shows as "Rs.140 (Incl. tax)/-".
        tvCharges.setText("Rs." + charges +"/-");
        tvCode.setText(code);

        Button btActivate = (Button) findViewById(R.id.bt_activate);
        btActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tel: URI is percent-encoded so that * and # reach the dialer intact:
                // "*117*4#" becomes "%2A117%2A4%23".
                String num = code.replace("*", "%2A");
                num = num.replace("#", Uri.encode("#"));
                // ACTION_CALL dials straight away, so it needs the CALL_PHONE permission at
                // runtime; without it the permission is asked for and the user taps again.
                if (!MainActivity.askForCallPhone(SmsDetailActivity.this)) {
                    return;
                }
                Intent in = new Intent(Intent.ACTION_CALL);
                // The encoded code is dialed as the number itself.
                in.setData(Uri.parse("tel:" + num));
                startActivity(in);
            }
        });

        Button btShare = (Button) findViewById(R.id.bt_share);
        btShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the same fields as plain text through a chooser so the user picks the
                // target app; the code also goes in as the subject.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, code);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Activating Code: "
                        + code + "\nPrice: " + charges +"\nValidity: " + validity
                        + "\nVolume: " + volume + "\nDetail: " + detail);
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
     * Overloads Activity.setTitle with a String version that sets the support action bar;
     * getSupportActionBar returns null before setSupportActionBar, so this must only be called
     * after it.
     */
    public void setTitle(String title){
        getSupportActionBar().setTitle(title);
    }
}
