/*
 * Shows a fixed list of mobile data packages in a grid, with banner and full-screen ads around it.
 * In onCreateView, getData builds the rows and GAdapter draws them into the grid. It also creates
 * two banners (Google and Facebook) and two full-screen ads, one from each network. A grid click
 * builds an Intent for GDetailActivity and stores it in the shared intent field. It then either
 * shows a loaded full-screen ad, whose close callback starts that Intent, or starts the Intent at
 * once. onDestroyView frees the Facebook ads and the Google banner that belong to the current
 * view.
 */
package com.syveto.internet.packages.Telenor;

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

public class GFragment extends Fragment {

    /**
     * Holds the detail Intent from the most recent grid click. The click handler writes it, and
     * both close listeners read it later, so it must be assigned before an ad is shown.
     */
    Intent intent;
    MainActivity mMainActivity;

    //    grid showing the package cells
    GridView grid3;

    //    gridAdapter for filling views with data
    GAdapter gridAdapterG;
    /**
     * Built once per view and reused for the Google banner, the first Google interstitial load and
     * every later reload after a click.
     */
    AdRequest adRequest;
    private AdView adView;
    /**
     * The Google full-screen ad. Its listener opens the detail screen once the ad is closed.
     */
    com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Adds no arguments Bundle. The fragment reads everything it needs from getData and from the
     * host activity.
     */
    public static GFragment newInstance() {
        return new GFragment();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_sms_tel, container, false);

        // The host must be a MainActivity, or this cast throws ClassCastException. The grid
        // animation call and every ad constructor below use this reference.
        mMainActivity = (MainActivity)getActivity();

        // The layout's gridViewCall element must be an ExpandableHeightGridView for this cast to
        // succeed.
        grid3 = (ExpandableHeightGridView) rootView.findViewById(R.id.gridViewCall);
        // setting adapter for the grid
        gridAdapterG = new GAdapter(mMainActivity, R.layout.g_adapter_tel,  getData());
        grid3.setAdapter(gridAdapterG);

        // passing this grid to MainActivity for perfoming animation
        mMainActivity.gridAnimation(grid3);

        // The Google banner is looked up in the layout, not created here. onDestroyView finds it
        // again by the same id to destroy it.
        final com.google.android.gms.ads.AdView googleAdView = (com.google.android.gms.ads.AdView) rootView.findViewById(R.id.adView); // Adview for Google Ads
        // A single empty request is used, so the banner and the interstitial ask with the same
        // default targeting.
        adRequest = new AdRequest.Builder().build();
        googleAdView.loadAd(adRequest);

        // Facebook Banner Ads
        adView_rectanguler = new AdView(mMainActivity, getResources().getString(R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);

        // The Facebook banner is built in code and added to this layout container, so the
        // container must exist in fragment_sms_tel.
        LinearLayout adContainer_rectanguler = (LinearLayout) rootView.findViewById(R.id.rectanguler_container);
        adContainer_rectanguler.addView(adView_rectanguler);
        adView_rectanguler.loadAd();

        //        Full Screen
        interstitialAd = new InterstitialAd(mMainActivity, getResources().getString(R.string.placement_id_interstitial));
        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {}

            // Runs after the user closes the Facebook full-screen ad that a click showed.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Wait some time to let the Ad close, before transitioning
                (new Handler()).postDelayed(new Runnable() {
                    public void run() {
                        // This reads the intent field when the callback runs, so it opens whatever
                        // item was clicked last. The field is only set in the click handler, and
                        // it is null if the ad closes before any grid click. A fragment that the
                        // user has left by then opens nothing.
                        if (isAdded()) {
                            startActivity(intent);
                        }
                    }
                }, 500);
            }

            @Override
            public void onError(Ad ad, AdError adError) {}
            @Override
            public void onLoggingImpression(Ad ad) {}
            @Override
            public void onAdLoaded(Ad ad) {}
            @Override
            public void onAdClicked(Ad ad) {}
        });

        // Loading starts when the view is created, so an ad may already be ready by the user's
        // first click.
        interstitialAd.loadAd();

        // Built with the activity context; the unit id comes from string resources.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(mMainActivity);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);

        // Open the detail screen when the ad is closed
        mInterstitialAd.setAdListener(new AdListener() {


            // Opens the detail screen for the last clicked item once the user closes the Google
            // ad, with no delay.
            @Override
            public void onAdClosed() {
                startActivity(intent);
            }
        });

        //        On grid item click listener
        grid3.setOnItemClickListener(new GridView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                // The adapter must return GDataProvider items from getItemAtPosition, or this cast
                // fails.
                GDataProvider item = (GDataProvider)
                        parent.getItemAtPosition(position);
                // A new Intent is built on every click and replaces the field's previous value.
                intent = new Intent(mMainActivity, GDetailActivity.class);

                // GDetailActivity must read these six values with the same key strings. Note that
                // the price is sent under "charges".
                intent.putExtra("detail", item.getDetail());
                intent.putExtra("validity", item.getValidity());
                intent.putExtra("volume", item.getVolume());
                intent.putExtra("charges", item.getPrice());
                intent.putExtra("code", item.getCode());
                intent.putExtra("title", item.getTitle());

                // Even ids use the Google ad and odd ids use the Facebook ad. For example, id 4
                // goes to Google and id 7 goes to Facebook. Each network's ad is shown only when
                // that network has one loaded.
                if (id % 2 == 0) {
                    // If an ad is shown, the detail screen is not started here. The close listener
                    // starts it using the intent set just above.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        // With no ad ready, the user goes straight to the details, and a new load
                        // starts so a later even-id click can show an ad.
                        startActivity(intent);
                        mInterstitialAd.loadAd(adRequest);
                    }
                } else {
                    if (interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    } else {

                        // Same fallback for the Facebook ad. The user is not kept waiting, and a
                        // reload prepares the ad for the next odd-id click.
                        startActivity(intent);
                        interstitialAd.loadAd();
                    }
                }

            }
        });

        return rootView;
    }

    /**
     * getView still returns the fragment's view during onDestroyView, so the banner can be found
     * by id before super runs.
     */
    @Override
    public void onDestroyView() {
        // The ads hold the activity; onCreateView builds new ones for the next view.
        ((com.google.android.gms.ads.AdView) getView().findViewById(R.id.adView)).destroy();
        adView_rectanguler.destroy();
        interstitialAd.destroy();
        super.onDestroyView();
    }

    // Full Screen
    private InterstitialAd interstitialAd;
    // Rectenguler
    private AdView adView_rectanguler;


    /**
     * Returns a new list on each call, so each call to onCreateView gives the adapter its own
     * copy. The grid shows items in the order they are added. All 38 entries are fixed strings.
     * Prices are kept as text, such as "100+Tax", so nothing here parses or compares them.
     */
    private ArrayList<GDataProvider> getData() {
        final ArrayList<GDataProvider> gridData = new ArrayList<>();

        gridData.add(new GDataProvider("Monthly Facebook & WhatsApp Offer", "Telenor brings you the best-in-class 4G with better speed and affordable rates with the Monthly Facebook & WhatsApp Offer.", "38,47", "Facebook & WhatsApp 3000 MB, Internet 100 MB", "30 days", "*911#"));
        // Some entries use "N/A" instead of a dial code. That text is passed through to the detail
        // screen unchanged.
        gridData.add(new GDataProvider("4G free Trial", "All Talkshawk and Djuice customers are eligible for this offer.", "0", "100MB", "Daily", "N/A"));
        gridData.add(new GDataProvider("TELENOR VIDEO BUNDLE", "All Telenor customers can subscribe this offer ", "10", "500 Mb", "1 Hour", "*60#"));
        gridData.add(new GDataProvider("4G Daily Lite Bundle", "All TalkShawk ans Dhuice customer can subscribe this offer ", "14.28", " 50 MB", "Daily", "*12#"));
        gridData.add(new GDataProvider("Internet Hourly Bundle", "All TalkShawk ans Dhuice customer can subscribe this offer ", "12", " 500 MB", "60 Minutes", "*345*981#"));
        gridData.add(new GDataProvider("4G Daily Unlimited Internet Offer", "TalkShawk customer can subscribe this offer ", "16", " Volume: 350 MB (1AM - 7PM)", "Daily", "*10#"));
        gridData.add(new GDataProvider("RAAT DIN OFFER", "All Talkshawk  customers are eligible for this offer.", "18", "1.5 Gb", "12 Hours(12AA-12PM)", "*150#"));
        gridData.add(new GDataProvider("4G Daily Bundle", "All TalkShawk customer can subscribe this offer ", "18", " 100 MB", "Daily", "*345*131#"));
        gridData.add(new GDataProvider("4G Daily Plus Bundle", "All TalkShawk customer can subscribe this offer ", "30", " 150 MB", "Daily", "*345*132#"));
        gridData.add(new GDataProvider("4G 3 Day Bundle", "Telenor brings you the best-in-class 4G with better speed and affordable rates with the 4G 3 Day Bundle", "49", "200MB + Free 200MB for Facebook", "3 Days", "32#"));
        gridData.add(new GDataProvider("MONTHLY SOCIAL PACK", "Telenor brings you the best-in-class 4G with better speed and affordable rates with the Monthly Social Pack", "35", "100 MB + 1,500 MB (Facebook & WhatsApp)", "30 Days", "*911#"));
        gridData.add(new GDataProvider("ALL IN ONE OFFER", "All Talkshawk and Djuice customers are eligible for this offer.", "54.89", "500 MB 4G, Rs 75 Balance for All Network Calls & SMS", "3 Days", "*2*20#"));
        gridData.add(new GDataProvider("4G Weekly Bundle", "Telenor brings you the best-in-class 4G with better speed and affordable rates with the 4G Weekly Bundle ", "89.63", "750 MB", "Weekly", "*72#"));
        gridData.add(new GDataProvider("4G Weekly Daytime Bundle ", "All TalkShawk customer can subscribe this offer ", "85", " 2000 MB(500 Mb Promotional)", "7days (1AM to 7PM).", "*71#"));
        gridData.add(new GDataProvider("4G WEEKLY UNLIMITED INTERNET BUNDLE", "All Talkshawk and Djuice customers are eligible for this offer.", "101.58", "2500 Mb(1AM-7PM) ", "3 Days", "*345*144#"));
        gridData.add(new GDataProvider("2000 MB", "Telenor customer can subscribe this offer ", "100", "2000 MB", "7 Days", "*288#"));
        gridData.add(new GDataProvider("WEEKLY ALL IN ONE OFFER", "Get 1,500 MB 4G Internet for the week and Rs. 100 for ALL NETWORK calls and SMS. ", "120", "1,500 MB 4G", "7 Days", "*345*75#"));
        gridData.add(new GDataProvider("Postpaid Social Bundle", "All Telenor Postpaid customers are eligible for this offer.", "100", "Unlimited Facebook, Whatapp and Twitter", "30 Days", "*345*486#"));
        gridData.add(new GDataProvider("4G WEEKLY SUPER", "Telenor brings you the best-in-class 4G with high volumes and affordable rates with the 4G Weekly Super bundle.", " 120", "2,000 MB + 500 MB (WhatApp/Goonj/GameBox)", "7 Days", "*288#"));
        gridData.add(new GDataProvider("4G Weekly Plus Bundle", "TalkShawk customer can subscribe this offer ", "120", "1500 MB", "7 Days", "*345*164#"));
        gridData.add(new GDataProvider("MEHRAN INTERNET OFFER", "TalkShawk customer can subscribe this offer ", "120", "3000 MB", "7 Days", "*620#"));
        gridData.add(new GDataProvider("WEEKLY PLUS BUNDLE", "All Talkshawk and Djuice customers are eligible for this offer.", "120", "1500 Mb ", "7 Days", "*73#"));
        gridData.add(new GDataProvider("4G WEEKLY ULTRA", "Telenor brings you the best-in-class 4G with high volumes and affordable rates with the 4G Weekly Ultra bundle.", "170", "Internet 12 GB + 1 GB Goonj", "7 Days", "*336#"));
        gridData.add(new GDataProvider("WEEKLY INTERNET ALL IN ONE PLUS OFFER", "Get 4,000 MB Internet for the week, 150 Telenor minutes and Rs. 50 for ALL NETWORK calls and SMS. ", "190", "4000 MB (4G + 3G + 2G), 150 Telenor minutes and Rs.50 for all network calls and SMS", "7 Days", "*345*88#"));
        gridData.add(new GDataProvider("4G Monthly Lite", "All TalkShawk and Djuice customer can subscribe this offer ", "200", " 2000 MB + 1000 MB WhatsApp/Goonj/GameBox", "30 Days", "*301#"));
        gridData.add(new GDataProvider("TSDJ_Monthly Unlimited", "All TalkShawk customer can subscribe this offer ", "250", "8GB. In total (4GB for full day, 4GB for 1 AM to 7AM).", "30 Days", "*302#"));
        gridData.add(new GDataProvider("4G WEEKLY ULTRA PLUS", "Telenor brings you the best-in-class 4G with high volumes and affordable rates with the 4G Weekly Ultra bundle.", "265.00", "10 GB + 2 GB on Goonj App", "7 Days", "*225#"));
        gridData.add(new GDataProvider("4G Monthly Starter Bundle", "TalkShalk customer can subscribe this offer ", "300", "4,000 MB + 4,000 MB (1 AM - 7 AM)", "Monthly", "*302#"));
        gridData.add(new GDataProvider("4G Monthly Bundle", "Telenor brings you the best-in-class 4G with better speed and affordable rates with the 4G Monthly Bundle", "597.50 ", "9000 MB", "Monthly", "*303#"));
        gridData.add(new GDataProvider("4G Monthly Plus Bundle", "All TalkShawk and Djuice customer can subscribe this offer ", "750", "10,000 MB", "30 Days", "*345*136#"));
        gridData.add(new GDataProvider("EasyCard Weekly", "All TalkShawk customers can subscribe this offer ", "150", "600 Telenor + PTCL mins, 40 Other Network mins, 600 SMS, 600 MB", "7 Days", "N/A"));
        gridData.add(new GDataProvider("Monthly Easy Card 450", "All TalkShawk customers can subscribe this offer ", "450", "500 Telenor & Ptcl Min,50 Off-net Min, 500 SMS& MB's", "30 Days", "N/A"));
        gridData.add(new GDataProvider("Monthly Easy Card 800", "All TalkShawk customers can subscribe this offer ", "800", "Onnet 3000 Telenor & PTCL minutes,Offnet 250 other network minutes,SMS 3000 ,Internet 3000 MBs", "30 Days", "N/A"));
        gridData.add(new GDataProvider("Internet 100", "All Telenor Postpaid customers are eligible for this offer. ", "100+Tax", "150 MB,Rs. 1.024/MB", "Daily", "*345*481#"));
        gridData.add(new GDataProvider("Internet 200", "All Telenor Postpaid customers are eligible for this offer. ", "200+Tax", "300 MB,Rs. 1.024/MB", "30 Days", "*345*482#"));
        gridData.add(new GDataProvider("Internet 350", "All Telenor Postpaid customers are eligible for this offer.", "350+Tax", "600 MB,Rs. 1.024/MB", "30 Days", "*345*483#"));
        gridData.add(new GDataProvider("Internet 600", "All Telenor Postpaid customers are eligible for this offer.", "600+Tax", "4000 MB,Rs. 1.024/MB", "30 Days", "*345*484#"));
        gridData.add(new GDataProvider("Internet 1000", "All Telenor Postpaid customers are eligible for this offer.", "1000+Tax", "8000 MB,Rs. 1.024/MB", "30 Days", "*345*485#"));
        return gridData;
    }

}
