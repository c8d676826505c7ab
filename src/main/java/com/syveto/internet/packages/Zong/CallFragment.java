/*
 * Shows a grid of data packages and opens a detail screen for the tapped package, often after a
 * full-screen ad. onCreateView binds the 33 entries from getData to the grid through CallAdapter
 * and loads an AdMob banner, a Facebook rectangle and two interstitials, one from each network. A
 * tap stores a detail-screen intent in the shared intent field. Based on the item id's parity, it
 * then shows one network's interstitial if it is ready, or else opens the screen at once and
 * requests a new ad. When an interstitial closes, its listener starts whatever intent the last tap
 * stored, so the field must be set before any ad is shown. onDestroyView destroys the ads that the
 * view owns.
 */
package com.syveto.internet.packages.Zong;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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

public class CallFragment extends Fragment {

    /**
     * Set in onCreateView and used as the context for the adapter, the ads and the detail intent.
     */
    MainActivity mMainActivity;

    /**
     * Written by each grid tap and read by both interstitial close callbacks, so it always refers
     * to the most recently tapped package.
     */
    Intent intent;
    /**
     * The AdMob interstitial, used for even item ids.
     */
    com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Built once per view and reused for the banner, the first AdMob interstitial load and every
     * reload after a tap.
     */
    AdRequest adRequest;

    GridView grid2;

    CallAdapter gridAdapterC;


    Button Next, Back;
    RelativeLayout Show;

    private AdView adView;
    /**
     * The Facebook interstitial, used for odd item ids.
     */
    private InterstitialAd interstitialAd;

    private AdView adView_rectanguler;

    public CallFragment() {
    }

    public static CallFragment newInstance() {
        CallFragment fragment = new CallFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sms_tel, container, false);
        // The hosting activity must be MainActivity, or this cast throws ClassCastException.
        mMainActivity = (MainActivity) getActivity();

        // The layout's gridViewCall view must be an ExpandableHeightGridView, or this cast throws.
        grid2 = (ExpandableHeightGridView) view.findViewById(R.id.gridViewCall);

        gridAdapterC = new CallAdapter(mMainActivity, R.layout.call_adapter_tel, getData());
        grid2.setAdapter(gridAdapterC);

        mMainActivity.gridAnimation(grid2);

        // The AdMob banner is declared in the layout, so it is only looked up and loaded here. No
        // field keeps it, and onDestroyView finds it again through the view.
        com.google.android.gms.ads.AdView mAdView = (com.google.android.gms.ads.AdView) view.findViewById(R.id.adView);
        adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // Instantiate an AdView object.

        adView_rectanguler = new AdView(mMainActivity,getResources().getString(R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);

        // Find the Ad Container
        LinearLayout adContainer2 = (LinearLayout) view.findViewById(R.id.rectanguler_container);

        // Add the ad view to your activity layout
        adContainer2.addView(adView_rectanguler);

        // Request an ad
        adView_rectanguler.loadAd();


        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(mMainActivity, getResources().getString(R.string.placement_id_interstitial));

        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Open the detail screen shortly after the ad is dismissed
                Handler handler = new Handler();
                // Posts the start to the main thread half a second later, so the detail screen
                // opens after the ad has finished closing.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // A fragment that the user has left by then opens nothing.
                        if (isAdded()) {
                            startActivity(intent);
                        }
                    }
                }, 500);

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        // Starts loading right after the listener is attached, so the dismiss callback is in place
        // before the ad can be shown.
        interstitialAd.loadAd();

        // Prepare the AdMob Interstitial Ad
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(mMainActivity);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        // Uses the same request object as the banner. Loading starts here, before the listener is
        // set on the next line.
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            // Opens the detail screen for the last tapped package as soon as the AdMob ad closes.
            public void onAdClosed() {
                startActivity(intent);
            }
        });

        // After Clicking an ITem in gridView
        grid2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {

                // The clicked entry comes from the adapter, so it is the same object that was used
                // to draw the tapped tile.
                CallDataProvider item = (CallDataProvider) parent.getItemAtPosition(pos);

                // The extra keys here must match the ones CallDetailActivity reads: title, detail,
                // validity, volume, charges and code. The price is sent as "charges".
                intent = new Intent(mMainActivity, CallDetailActivity.class);
                intent.putExtra("detail", item.getDetail());
                intent.putExtra("validity", item.getValidity());
                intent.putExtra("volume", item.getVolume());
                intent.putExtra("charges", item.getPrice());
                intent.putExtra("code", item.getCode());
                intent.putExtra("title", item.getTitle());


                // For an ArrayAdapter the item id equals the position, so the networks alternate
                // across tiles. For example, the first tile (id 0) goes to AdMob and the second
                // (id 1) goes to Facebook.
                if (id % 2 == 0) {

                    // The detail screen is opened either by the ad's close callback or directly
                    // below, never by both paths for one tap.
                    if (mInterstitialAd.isLoaded()) {
                        //showing interstitial ads
                        mInterstitialAd.show();

                    } else {
                        //if we didn't got Ads
                        startActivity(intent);
                        // After falling back to a direct start, a new load is requested so that
                        // the next even tap may have an ad ready.
                        mInterstitialAd.loadAd(adRequest);
                    }

                } else {

                    // The Facebook check uses isAdLoaded, while the AdMob one above uses isLoaded.
                    // The fallback is the same: open the screen now and load again.
                    if (interstitialAd.isAdLoaded()) {
                        //showing interstitial ads
                        interstitialAd.show();

                    } else {
                        //if we didn't got Ads
                        startActivity(intent);
                        // Reloads the Facebook interstitial so that a later odd tap may show it.
                        interstitialAd.loadAd();
                    }
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // The ads hold the activity; onCreateView builds new ones for the next view.
        ((com.google.android.gms.ads.AdView) getView().findViewById(R.id.adView)).destroy();
        adView_rectanguler.destroy();
        // The Facebook interstitial is destroyed together with the view. onCreateView creates and
        // loads a new one for the next view.
        interstitialAd.destroy();
        super.onDestroyView();
    }

    /**
     * Builds 33 package entries, each from six display strings. Their order sets each tile's
     * position, which also decides which ad network a tap on that tile uses.
     */
    private ArrayList<CallDataProvider> getData() {
        final ArrayList<CallDataProvider> dataList = new ArrayList<>();

        dataList.add(new CallDataProvider("Whatsapp Offer", "Dial *102# ,Charges 10 Paisa per inquiry, For deactivation SMS 'unsubsm' to 6464"
                , "30+tax", "4 GB WhatsApp Data", "30 Days", "*247#"));

        dataList.add(new CallDataProvider("IMO Offer", "For deactivation SMS unsub IMO to 6464"
                , "30+tax", "2 GB", "30 Day", "*466#"));

        dataList.add(new CallDataProvider("Facebook Daily", "For deactivation SMS 'unsub fb daily' to 6464"
                , "5+tax", "50 MB Data", "1 Day", "*6464#"));

        dataList.add(new CallDataProvider("WEEKLY YOUTUBE OFFER", "Now enjoy your favorite videos on YouTube on Pakistan\u2019s No.1 Data Network. Stream 8GB YouTube for the whole week."
                , "100+tax", "8 GB Data", "7 Days", "*570#"));

        dataList.add(new CallDataProvider("MONTHLY FACEBOOK OFFER", "Now Zong subscribers can enjoy all features of Facebook, for an entire month, in just Rs. 70+Tax (Rs. 95 load)."
                , "70+tax", "6 GB Data", "30 Days", "*250#"));

        dataList.add(new CallDataProvider("Twitter Daily", "This package is only for Twitter"
                , "2+tax", "20 MB", "1 Day", "*6464#"));

        dataList.add(new CallDataProvider("Zong New SIM Offer", "New Zong Prepaid SIMs activated and MNP only"
                , "0", "2000 Mb", "3 Days", "*10#"));
        dataList.add(new CallDataProvider("Classified Pack", "For deactivation SMS unsub CFD to 6464"
                , "5+tax", "50 MB", "1 Day", "*6464#"));
        dataList.add(new CallDataProvider("Social Pack 100 MB", "For Facebook, WhatsApps and Twitter, For deactivation SMS unsub Social to 6464"
                , "10+tax", "100 MB", "1 Day", "*6464#"));
        dataList.add(new CallDataProvider("Good Night Offer", "For deactivation SMS unsub gno to 6464."
                , "15+tax", "2.5 GB of Free Internet Data Valid between: 1AM - 9AM", "1 Day", "just SMS 'gno' to 6464"));
        dataList.add(new CallDataProvider("Daily Basic", "For deactivation SMS unsub db to 6464"
                , "15+tax", "100 MB", "1 Day", "*6464#"));
        dataList.add(new CallDataProvider("Zong DayTime Offer", "For deactivation SMS unsub DTO to 6464."
                , "16+tax", "1.2 GB of Free Internet Data Valid between: 4AM - 7PM", "1 Day", "*47#"));
        dataList.add(new CallDataProvider("Daily Data Max", "For deactivation SMS unsub dp to 6464."
                , "35+tax", "500 MB", "1 Day", "*6464#"));


        // Entries from here on continue the same six-string form. Prices are plain text that the
        // adapter prefixes with "Rs. " and suffixes with "/-".
        dataList.add(new CallDataProvider("Zong Monthly Mini 150", "Out of bundle rate is Re. 1/MB & will be charged as per the bundle expiry"
                , "50+tax", "150 MB ", "30 Days", "*6464#"));

        dataList.add(new CallDataProvider("Super Weekly ", "For deactivation SMS unsub W to 6464"
                , "120+tax", "2.5 GB data", "7 Days", "*102#"));

        dataList.add(new CallDataProvider("Monthly Basic 500", "For deactivation SMS m500mb db to 6464"
                , "150+tax", "500 MB", "30 Days", "*6464#"));

        dataList.add(new CallDataProvider("Super Weekly Plus ", "For deactivation SMS unsub swp to 6464."
                , "160+tax", "7 GB Internet Data", "7 Days", "*20#"));

        dataList.add(new CallDataProvider("Super Weekly Max", "For deactivation SMS unsub swp to 6464."
                , "190+tax", "25 GB [10 GB + 5GB (4am \u2013 4pm) + 10 GB Data for YouTube] for 7 days", "7 Days", "*220#"));
        dataList.add(new CallDataProvider("Monthly Premium 3 GB", "For deactivation SMS m2gb to 6464"
                , "300+tax", "3 GB", "30 Days", "*6464#"));
        dataList.add(new CallDataProvider("Monthly Premium 15 GB", "Out of bundle rate is Re. 1/MB & will be charged as per the bundle expiry"
                , "750+tax", "15GB/month + 1GB every night from 1AM to 9AM", "30 Days", "*6464#"));
        dataList.add(new CallDataProvider("All-in-1 Monthly 500", "For deactivation SMS 'Unsub monthly500' to 6464"
                , "500+tax", "Onnet Min:2000+ 150 Offnet min, 2000 SMS,2000 MB + 2048 Mb WhatsApps", "30 Days", "*6464#"));
        dataList.add(new CallDataProvider("Data Share 5 GB", "Dial *6464*5# &Create Group,Subscribe to a bundle, Add member(s) & start sharing!"
                , "500", "5 GB", "30 Days", "*6464*5#"));
        dataList.add(new CallDataProvider("Data Share 10 GB", "Dial *6464*5# &Create Group,Subscribe to a bundle, Add member(s) & start sharing!"
                , "900", "10 Gb", "30 Days", "*6464*5#"));
        dataList.add(new CallDataProvider("Supreme Plus Offer", "For deactivation SMS 'Unsub spo' to 6464"
                , "1300", "10000 Onnet Min, 600 Offnet Min,SMS:10000,MBs:10000 + 4000 MB WhatsApp", "30 Days", "*1500#"));

        dataList.add(new CallDataProvider("Monthly Premium 5 GB", "Send SMS: m10gb to 6464"
                , "450", "5 GB", "30 Days", "*6464#"));

        dataList.add(new CallDataProvider("Zong Monthly MBB \u2013 30 GB ", "Device Only Package"
                , "1500", "30 GB", "30 Days", "N/A"));
        dataList.add(new CallDataProvider("Zong Monthly MBB \u2013 50 GB ", "Device Only Package"
                , "2000", "50 GB", "30 Days", "N/A"));
        dataList.add(new CallDataProvider("Zong Monthly MBB \u2013 75 GB ", "Device Only Package"
                , "2500", "75 GB", "30 Days", "N/A"));
        dataList.add(new CallDataProvider("Zong Monthly MBB \u2013 100 GB ", "Device Only Package"
                , "3250", "100GB + 75GB Free Nights", "30 Days", "N/A"));
        dataList.add(new CallDataProvider("150GB MBB Exclusive Offer", "Device Only Package"
                , "3500", "150 GB", "30 Days", "N/A"));
        dataList.add(new CallDataProvider("Prepaid MBB 3 Months", "Device Only Package"
                , "5500", "50GB / Month for 3 Months", "90 Days", "N/A"));
        dataList.add(new CallDataProvider("Prepaid MBB 6 Months", "Device Only Package"
                , "12000", "75GB / Month for 6 Months", "6 Months", "N/A"));
        dataList.add(new CallDataProvider("Prepaid MBB 12 Months", "Device Only Package"
                , "22000", "75GB / Month for 12 Months", "12 Months", "N/A"));


        // A new list is returned on each call, so every recreated view gets a fresh copy for its
        // adapter.
        return dataList;

    }
}
