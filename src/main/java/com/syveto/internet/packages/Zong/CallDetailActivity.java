package com.syveto.internet.packages.Zong;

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

/**
 * Detail screen for one package; reads its fields from the launching intent and offers dialing and
 * sharing the activation code.
 */
public class CallDetailActivity extends AppCompatActivity {
    private AdView adView;
    private InterstitialAd interstitialAd;

    private AdView adView_rectanguler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_detail_tel);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("Call");

        // Instantiate an AdView object.
        adView = new AdView(this,getResources().getString(R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();


        adView_rectanguler = new AdView(this,getResources().getString(R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);

        // Find the Ad Container
        LinearLayout adContainer2 = (LinearLayout) findViewById(R.id.rectanguler_container);

        // Add the ad view to your activity layout
        adContainer2.addView(adView_rectanguler);

        // Request an ad
        adView_rectanguler.loadAd();

        //Getting the instance of Intent to get values from the main Activity

        String title=getIntent().getStringExtra("title");
        // Each extra is null when the sender did not put it; setText then shows nothing for that
        // field.
        String detail=getIntent().getStringExtra("detail");
        String validity=getIntent().getStringExtra("validity");
        String volume=getIntent().getStringExtra("volume");
        String charges=getIntent().getStringExtra("charges");
        final String code=getIntent().getStringExtra("code");

        //Initialize the TextViews
        TextView tvtitle=(TextView)findViewById(R.id.call_title);
        TextView tvdetail=(TextView)findViewById(R.id.call_detail);
        TextView tvvalidity=(TextView)findViewById(R.id.call_validity);
        TextView tvvolume=(TextView)findViewById(R.id.call_volume);
        TextView tvcharges=(TextView)findViewById(R.id.call_charges);
        TextView tvcode=(TextView)findViewById(R.id.call_code);

        //getting Button
        Button activate=(Button)findViewById(R.id.bt_activate);

        //Set the value of Strings to their particular TextView
        tvtitle.setText(title);
        tvdetail.setText(detail);
        tvvalidity.setText(validity);
        tvvolume.setText(volume);
        // Charges come without currency text, so the prefix and suffix are added here; a missing
        // value shows as "Rs.null/-".
        tvcharges.setText("Rs."+ charges +"/-");
        tvcode.setText(code);

        activate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null code makes the replace calls below throw when the button is pressed.
                String phoneNumber = code;
                // Star and hash are percent-encoded because a raw '#' in a tel URI would be read
                // as a fragment and cut off the code; for example "*247#" becomes "%2A247%23".
                phoneNumber = phoneNumber.replace("*", "%2A");
                phoneNumber = phoneNumber.replace("#", Uri.encode("#"));
                // ACTION_CALL places the call directly, which needs the CALL_PHONE permission;
                // without it the permission is asked for and the user taps again.
                if (!MainActivity.askForCallPhone(CallDetailActivity.this)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + phoneNumber));
                startActivity(intent);
            }
        });

        //getting Button
        Button share=(Button)findViewById(R.id.bt_share);

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, code);
                // The share text repeats the fields shown on screen, each on its own line.
                intent.putExtra(Intent.EXTRA_TEXT, "Activating Code: " + code + "\n" + "Price: " + charges + "\n"  + "Validity: " + validity + "\n"  + "Volume: " + volume +"\n" + "Detail: " + detail);
                startActivity(Intent.createChooser(intent, "Share via"));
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
     * Replaces Activity.setTitle so the title goes to the support toolbar; it must only be called
     * after setSupportActionBar, or getSupportActionBar returns null.
     */
    public void setTitle(String title) {
        getSupportActionBar().setTitle(title);
    }
}
