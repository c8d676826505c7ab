/*
 * Shows a grid of prepaid bundles built in code. A tap opens SmsDetailActivity with the tapped
 * bundle's fields as string extras, often behind an interstitial ad. onCreateView builds the list
 * from getData and binds it through SmSAdapter. It also loads a banner and a rectangle ad and
 * preloads two interstitials, one from Google Mobile Ads and one from com.facebook.ads. The click
 * listener fills the shared intent field first; then either an interstitial is shown and its close
 * callback starts that intent, or the intent starts at once and that interstitial is reloaded.
 */
package com.syveto.internet.packages.Mobilink;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.syveto.internet.packages.ExpandableHeightGridView;
import com.syveto.internet.packages.MainActivity;
import com.syveto.internet.packages.R;

import java.util.ArrayList;

public class SMSFragment extends Fragment {
    GridView grid1;
    SmSAdapter gridAdapterS;
    private AdView adView, adView_rectanguler;
    private InterstitialAd interstitialAd;
    /**
     * Detail intent built by the most recent grid click. Both interstitial close callbacks read
     * it, so the click listener sets it before it shows any interstitial.
     */
    Intent intent;
    /**
     * One request shared by the layout banner and by every load of the Google interstitial.
     */
    AdRequest adRequest;
    MainActivity mMainActivity;
    com.google.android.gms.ads.InterstitialAd mInterstitialAd;


    /**
     * Factory with no arguments; the fragment reads no arguments bundle and gets its data from
     * getData.
     */
    public static SMSFragment newInstance() {
        return new SMSFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_sms_tel, container, false);
        // The cast means this fragment only works when hosted by MainActivity, which supplies the
        // adapter's context and the grid animation.
        mMainActivity = (MainActivity) getActivity();
        // The layout view must be an ExpandableHeightGridView for this cast; it is then kept as a
        // plain GridView.
        grid1 = (ExpandableHeightGridView) rootView.findViewById(R.id.gridViewCall);
        // getData builds a fresh list on every call, so each new view gets its own item objects.
        gridAdapterS = new SmSAdapter(mMainActivity, R.layout.sms_adapter_tel, getData());
        grid1.setAdapter(gridAdapterS);
        mMainActivity.gridAnimation(grid1);

        com.google.android.gms.ads.AdView mAdView = (com.google.android.gms.ads.AdView) rootView.findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        // The banner is declared in the layout and only loaded here, unlike the rectangle ad
        // below, which is created in code and added to its container.
        mAdView.loadAd(adRequest);

        adView_rectanguler = new AdView(mMainActivity, getResources().getString(R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);
        LinearLayout adContainerRectanguler = (LinearLayout) rootView.findViewById(R.id.rectanguler_container);
        adContainerRectanguler.addView(adView_rectanguler);
        adView_rectanguler.loadAd();

        // Loaded now so it may be ready by the first odd-id tap; until then such taps open the
        // detail screen directly.
        interstitialAd = new InterstitialAd(mMainActivity, getResources().getString(R.string.placement_id_interstitial));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The detail screen opens 500 ms after the ad closes, unless the user has left
                // this screen by then. It uses the intent field, which the last grid click set.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Guards against starting an activity after the fragment was detached
                        // during the 500 ms delay.
                        if (isAdded()) {
                            startActivity(intent);
                        }
                    }
                }, 500);
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        interstitialAd.loadAd();

        // This interstitial uses the same adRequest as the banner; its close listener is attached
        // after loadAd, but the callback only fires once the ad is shown and dismissed.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(mMainActivity);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Opens the detail screen for the item whose tap showed this ad, as recorded in
                // the intent field.
                startActivity(intent);
            }
        });

        grid1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every grid item came from getData as an SmSDataProvider, so this cast matches
                // the adapter's contents.
                SmSDataProvider clickItem = (SmSDataProvider) parent.getItemAtPosition(position);
                intent = new Intent(mMainActivity, SmsDetailActivity.class);
                // These keys must match the ones SmsDetailActivity reads; the price travels under
                // "charges".
                intent.putExtra("detail", clickItem.getDetail());
                intent.putExtra("validity", clickItem.getValidity());
                intent.putExtra("volume", clickItem.getVolume());
                intent.putExtra("charges", clickItem.getPrice());
                intent.putExtra("code", clickItem.getCode());
                intent.putExtra("title", clickItem.getTitle());
                // ArrayAdapter reports an item's position as its id, so the ad source alternates
                // by row: ids 0, 2, 4 use the Google interstitial, ids 1, 3, 5 the
                // com.facebook.ads one.
                if (id % 2 == 0) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        // With no ad ready the user is not held up: the detail opens now, and a
                        // new load starts for a later tap.
                        startActivity(intent);
                        mInterstitialAd.loadAd(adRequest);
                    }
                } else {
                    // Same pattern for the com.facebook.ads interstitial; its dismiss callback
                    // starts the intent 500 ms after the ad closes.
                    if (interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    } else {
                        startActivity(intent);
                        interstitialAd.loadAd();
                    }
                }
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The ads hold the activity; onCreateView builds new ones for the next view.
        ((com.google.android.gms.ads.AdView) getView().findViewById(R.id.adView)).destroy();
        adView_rectanguler.destroy();
        interstitialAd.destroy();
        super.onDestroyView();
    }

    /**
     * Builds the fixed catalogue shown by the grid, 29 bundles in display order. Prices are free
     * text, some ending in "(Incl. tax)", so SmSAdapter and the detail screen wrap them as text
     * rather than parse them.
     */
    private ArrayList<SmSDataProvider> getData() {
        final ArrayList<SmSDataProvider> smsarray = new ArrayList<>();

        smsarray.add(new SmSDataProvider("Internet Hourly Extreme", "Status Code: *117*24*2#, Not auto-subscribed.", "20.32 (Incl. tax)", "2000 MB", "Next 2 Hours", "*846#"));
        smsarray.add(new SmSDataProvider("Daily Browser", "Status Code: *117*11*2#, Not auto-subscribe.", "11.95 (Incl. tax)", " 50 MB", "1 Day", "*117#"));
        smsarray.add(new SmSDataProvider("Daily Data Bundle", "Status code: *117*4*2#", " 24 (Incl. tax)", "100 MB (24 Hrs), 1100 MB in Off Peak (2 am-2 pm)", "1 Day", "*117*4#"));
        smsarray.add(new SmSDataProvider("Daily Social Recursive", "Bundle will be re-subscribed at subscription fee of Rs 5+t automatically after 24 hours from subscription", "5.98 (Incl. tax)", "200 MBs for Facebook & Whatsapp", "24 Hourly Recursive", "*455#"));
        smsarray.add(new SmSDataProvider("Daily Social", "Customers can dial *443# for prepaid internet menu and *446# for postpaid internet menu.", "5.98 (Incl. tax)", "Volume: 200 MB for Facebook & WhatsApp", "1 Day", "*114*5#"));
        smsarray.add(new SmSDataProvider("Jazz Daily SMS + WhatsApp Package", "Recharge Required Rs. 8, Unsubscribe: *334*4#, Status String:   *334*2#", "7.2 (Incl. tax)", "SMS: 1800, 10 MB", "1 Day", "*334#"));
        smsarray.add(new SmSDataProvider("Weekly WhatsApp Bundle", "Recharge Required Rs. 21, Status String: *101*2*07#, Info String: *101*3*07#, Unsubscribe: *101*4*07#", "18 (Incl. tax)", "SMS: 1,500, Whatsapp: 25 MB", "7 Days", "*101*1*07#"));
        smsarray.add(new SmSDataProvider("LBC KPK", "Available in only: Peshawar, Bajaur Agency, Kurram Agency, Khyber Agency, Charsada, Chakwal, Talagang, Mardan, Jhelum, Mehmand Agency, Taxila, Attock, Mansehra and other areas.", "11.94", "Unlimited Jazz + Warid Minutes,SMS:1500 100 Mb", "1 Day", "*291#"));
        smsarray.add(new SmSDataProvider("3 Day Extreme", "Status Code:   *114*14*2#", "17.9 (Incl. tax)", " 500 MB ", "3 days (2AM – 2PM)", "*114*14#"));
        smsarray.add(new SmSDataProvider("Weekly Extreme", "Status Code: *117*14*2#, Not auto-subscribed.", "71.7 (Incl. tax)", " 2500 MB (2:00am-2:00pm)", "7 Days", "*117*14#"));
        smsarray.add(new SmSDataProvider("Monthly Bundle", "Recharge Required Rs. 79, Status String:   *101*2*02#,Info String:   *101*3*02#,Unsubscribe:   *101*4*02#", " 70.0 (Incl. tax)", " SMS: 12000,WhatsApp: 5000 MB FUP", "30 Days", "*101*1*02#"));
        smsarray.add(new SmSDataProvider("Weekly Social", "Recharge Required Rs. 60, Status string: *660*2#", "50 (Incl. tax)", "Incentives: 5 GBs (24 Hours) for IMO, WhatsApp & Facebook", "7 Days", "*660#"));
        smsarray.add(new SmSDataProvider("Weekly Streamer", "Recharge Required Rs. 107, Status Code: *117*7*2#", "95 (Incl. tax)", "1 GB", "7 Days", "*117*7#"));
        smsarray.add(new SmSDataProvider("Weekly Premium", "Status code: *117*47*2#, Not auto-subscribe, Recharge Required: Rs. 158 (due to implementation of govt taxes)", "140 (Incl. tax)", " 3 GB", "7 Days", "*117*47#"));
        smsarray.add(new SmSDataProvider("Weekly Mega", "Recharge Required Rs. 214, Status Code: *159*2#", "190 (Incl. tax)", " 5 GB", "7 Days", "*159#"));
        smsarray.add(new SmSDataProvider("Weekly Mega Plus", "Recharge Required Rs. 270, Status Code:   *453*2# ", "240 (Incl. tax)", "Volume: 20 GB (use 10GB from 2AM – 2PM Only)", "7 Days", "*453#"));
        smsarray.add(new SmSDataProvider("Monthly Browser", "Recharge Required: Rs. 242. Status Code: *117*77*2#, Not auto-subscribed.", "215 (Incl. tax)", " 4 GB (2 GB 2 AM – 2 PM)", "30 Days", "*117*77#"));
        smsarray.add(new SmSDataProvider("Monthly Mega", "Recharge Required Rs. 422, Status Code: *117*31*2#, Not auto-subscribed.", "375 (Incl. tax)", "8 GB (4 GB 2 AM – 2 PM)", "30 Days", "*117*31#"));
        smsarray.add(new SmSDataProvider("Internet Monthly Extreme", "Status Code: *117*34*2#, Not auto-subscribed.", "120 (Incl. tax)", "5000 MB", "30 days (2AM-2PM)", "*117*34#"));
        smsarray.add(new SmSDataProvider("Monthly All Rounder Package", "With the Monthly Data All Rounder Offer you can make All-net calls, send SMS and surf the internet for 30 days. All of this in just Rs. 596 per month!", "596 (Incl. tax) ", "All Network: 200 Minutes, Internet: 5 GB, SMS: 1,500", "x+29 days", "*2000#"));
        smsarray.add(new SmSDataProvider("Monthly Mega Plus", "Recharge Req. Rs. 675, Status Code: *117*30*2#, Not auto-subscribed.", "600 (Incl. tax)", "12 GB ( 6 GB 2 AM – 2 PM)", "30 Days", "*117*30#"));
        smsarray.add(new SmSDataProvider("Monthly Supreme", "Recharge Req. Rs. 996, Status Code: *117*32*2#, Not auto-subscribed.", "885 (Incl. tax)", " 20 GB ( 10 GB 2 AM – 2 PM)", "30 Days", "*117*32#"));
        smsarray.add(new SmSDataProvider("Jazz Monthly Internet Basic:Device Only", "Un-Subscription: *117*71*4#", "999", "30 GB", "30 Days", "*117*71#"));
        smsarray.add(new SmSDataProvider("Monthly Internet Regular:Device Only", "Un-Subscription: *117*73*4#", "1500", "60 GB", "30 Days", "*117*73#"));
        smsarray.add(new SmSDataProvider("Mega 100 GB:Device Only", "Call 310, UnSubscribe Code: Auto Expire after one month.", "2000", "100 Gb", "30 Days", "*117*36#"));
        smsarray.add(new SmSDataProvider("Monthly Internet Heavy:Device Only", "Status Code: *117*74*2#", "2500", "150 GB", "30 Days", "*117*74#"));
        smsarray.add(new SmSDataProvider("3 Months Bundle", "Status Code: *117*17*2#", "4000", "36 GB/Month", "90 Days", "*117*15#"));
        smsarray.add(new SmSDataProvider("6 Months Bundle", "Status Code: *117*18*2#", "10000", "75 GB/Month", "180 Days", "*117*16#"));
        smsarray.add(new SmSDataProvider("SIM Lagao Offer", "This SIM Lagao offer will not be available on Chand Rat and Eid Holidays.", "0.06", "3000Mins (Jazz+Warid) 50 mins /day 1500 MB, SMS:3000", "60 Days", "*551#"));

        return smsarray;
    }

}
