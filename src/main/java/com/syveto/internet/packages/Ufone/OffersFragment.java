/*
 * Shows a grid of fixed offer entries and, when one is tapped, opens OfferDetailActivity for it,
 * often behind a full-screen ad. Each tap stores the detail intent in the shared intent field,
 * then picks one of two interstitials by the item id's parity: Google Mobile Ads for even ids,
 * com.facebook.ads for odd ones. The shown ad's close callback later starts that stored intent; if
 * the chosen ad is not loaded, the detail opens at once and a new load is requested. A Google
 * banner from the layout and a com.facebook.ads rectangle also load with the view, and
 * onDestroyView releases the banner, the rectangle and the com.facebook.ads interstitial.
 */
package com.syveto.internet.packages.Ufone;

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

public class OffersFragment extends Fragment {
    GridView grid4;
    OfferAdapter gridAdapterO;
    MainActivity mMainActivity;
    private InterstitialAd interstitialAd;
    private AdView adView;
    private AdView adView_rectanguler;
    /**
     * Written by each grid tap and read by both interstitial close callbacks, so it holds the most
     * recently tapped offer.
     */
    Intent intent;
    /**
     * Built once per view and reused for the banner and every reload of the Google interstitial.
     */
    AdRequest adRequest;
    com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sms_tel, container, false);
        mMainActivity=(MainActivity) getActivity();
        // The layout view must be an ExpandableHeightGridView, or this cast throws.
        grid4 = (ExpandableHeightGridView) view.findViewById(R.id.gridViewCall);
        gridAdapterO = new OfferAdapter(mMainActivity, R.layout.offer_adapter_tel, getData());
        grid4.setAdapter(gridAdapterO);
        mMainActivity.gridAnimation(grid4);

        com.google.android.gms.ads.AdView mAdView = view.findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        
        // Instantiate an AdView view
        adView_rectanguler = new AdView(mMainActivity, getResources().getString(R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);
        // Find the Ad Container
        LinearLayout adContainer_r = view.findViewById(R.id.rectanguler_container);
        // Add the ad view to the layout
        adContainer_r.addView(adView_rectanguler);
        //Request Ad
        adView_rectanguler.loadAd();

        //ads f
        interstitialAd  = new InterstitialAd(mMainActivity, getResources().getString(R.string.placement_id_interstitial));
        // Only the dismiss callback acts; the displayed, error, load, click and impression
        // callbacks are empty, so a failed load leaves isAdLoaded false until a later tap requests
        // another.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The no-argument Handler posts to the current thread's looper, so the launch runs
                // 500 ms after the dismiss callback rather than inside it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Uses the intent stored by the most recent grid tap; the ad is only shown
                        // from that tap, so it is set by then. A fragment that the user has left
                        // by then opens nothing.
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

            } @Override
            public void onLoggingImpression(Ad ad) {

            }});
        // Loads now so that an odd-id tap can show it; a tap that finds it not loaded triggers
        // another load.
        interstitialAd.loadAd();

        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(mMainActivity);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        mInterstitialAd.loadAd(adRequest);
        // Its close listener starts the stored intent directly, with no delay and no isAdded
        // check.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // show is only called from a tap, which sets intent first, so intent is non-null
                // here.
                startActivity(intent);
            }
        });


        grid4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int i, long id) {
                // The object comes from the adapter, so it is the OfferDataProvider at that grid
                // position.
                OfferDataProvider pkg_obj = (OfferDataProvider) parent.getItemAtPosition(i);
                // The extra keys here must match the ones OfferDetailActivity reads: title,
                // detail, validity, volume, charges and code.
                intent=new Intent(mMainActivity, OfferDetailActivity.class);
                intent.putExtra("detail", pkg_obj.getDetail());
                intent.putExtra("validity", pkg_obj.getValidity());
                intent.putExtra("volume", pkg_obj.getVolume());
                intent.putExtra("charges", pkg_obj.getPrice());
                intent.putExtra("code", pkg_obj.getCode());
                intent.putExtra("title", pkg_obj.getTitle());
                // ArrayAdapter reports an item's position as its id, so even positions go to the
                // Google ad and odd ones to the other; for example, the third cell, at position 2,
                // tries the Google interstitial.
                if(id%2==0) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        // With no ad ready, the detail opens at once and a fresh load starts, so a
                        // later even tap may show one.
                        startActivity(intent);
                        mInterstitialAd.loadAd(adRequest);
                    }
                }
                else{
                    if (interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    } else {
                        // The same fallback, for the com.facebook.ads interstitial.
                        startActivity(intent);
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
        // The com.facebook.ads interstitial is released together with the view.
        interstitialAd.destroy();
        super.onDestroyView();
    }


    /**
     * Returns 22 entries in grid order, as a new list per call; each holds text for the title,
     * notes, price, allowance, validity and dial code, which OfferAdapter and the detail screen
     * read through getters.
     */
    private ArrayList<OfferDataProvider> getData() {
        ArrayList<OfferDataProvider> dataList = new ArrayList<>();
        // Price strings hold only the amount or a note such as "(load)"; the adapter and the
        // detail screen add the "Rs." prefix themselves.
        dataList.add(new OfferDataProvider("Special Daily ", "To Unsubscribe UNSUB to 7810", "6", "50 MB+ 500 MB(WhatsApp, Facebook, Twitter, lINE)", "01 AM-09 PM", "*3461#"));
        dataList.add(new OfferDataProvider("Social Daily Bucket", "Dial *3# from your internet enabled handset and choose your desired Mobile Internet Buckets", "6", "100 MB Free usage on Facebook, WhatsApp & Twitter.", "1 Day", "*4422#"));
        dataList.add(new OfferDataProvider("DAILY CHAT", "Dial *3# from your internet enabled handset and choose your desired Mobile Internet Buckets", "6", "500 MB for WhatsApp & 10,000 SMS.", "1 Day", "*3465#"));
        dataList.add(new OfferDataProvider("STREAMING OFFER", "To Unsubscribe UNSUB to 5444", "10", "500 MB for Youtube & Dailymotion.", "1 Hour", "*78#"));
        dataList.add(new OfferDataProvider("STREAMING OFFER", "To Unsubscribe UNSUB to 5444", "10", "500 MB for Youtube & Dailymotion.", "1 Hour", "*78#"));
        dataList.add(new OfferDataProvider("Ufone Power Hour", "This Offer is available on all prepaid packages", "6", "60 Min, SMS & MB", "1 Hours", "*99#"));
        dataList.add(new OfferDataProvider("Daily Light Bucket", "to Unsubscribe UNSUB to 8804", "12", "40 MB +500 MB(WhatsApp, Facebook, Twitter, lINE) ", "24 Hours", "*2256#"));
        dataList.add(new OfferDataProvider("Daily Heavy Bucket", "to Unsubscribe dial *4804#", "18", "75 MB +500 MB(WhatsApp, Facebook, Twitter, lINE)", "24 Hours", "*2258#"));
        dataList.add(new OfferDataProvider("3 Day Bucket", "Exceeding limit,charging will be according to default tarif", "30", "100 MB + 500 MB(WhatsApp, Facebook, Twitter, lINE)", "3 Days", "*3350#"));
        dataList.add(new OfferDataProvider("Social Monthly Bucket", "Free usage on Facebook, WhatsApp &Twitter.", "60", "Free usage on Facebook, WhatsApp &Twitter.", "30 Days", "*5858#"));
        dataList.add(new OfferDataProvider("Mega Internet Offer", "To Unsubscribe dial *5501#", "15", "2 GB", "1 AM - 8 AM", "*550#"));
        dataList.add(new OfferDataProvider("SUPER INTERNET", "Dial *3# from your internet enabled handset and choose your desired Mobile Internet Buckets", "130 (Load)", "1.2 GB", "7 Days", "*220#"));
        dataList.add(new OfferDataProvider("SUPER INTERNET", "Dial *3# from your internet enabled handset and choose your desired Mobile Internet Buckets", "175 (Load)", "3 GB", "7 Days", "*260#"));
        dataList.add(new OfferDataProvider("Weekly Pakistan Offer", "Additional charges of 15 paisa per call will be charged.", "100 including taxes", "Ufone, PTCL and Vfone: 700 minutes + 100 MBs", "7 Days", "*8888#"));
        dataList.add(new OfferDataProvider("Weekly Light Bucket", "Exceeding limit,charging will be according to default tarif", "75", "250 MB + 2GB (Facebook, WhatsApp, Twitter & LINE)", "7 Days", "*7811#"));
        dataList.add(new OfferDataProvider("MONTHLY LIGHT", "Exceeding limit,charging will be according to default tarif", "390 (load)", "1024 MB + 2GB(WhatsApp, Facebook, Twitter, lINE) ", "30 Days", "*7807#"));
        dataList.add(new OfferDataProvider("Mini Super Card", "To Find out Remaining Minutes , SMS and Internet MBs , dial *706#", "330 ", "U-U & PTCL Minutes:500 min, Offnet:75 min, SMS: 3500 & Mb's:600", "15 Days", "*230#"));
        dataList.add(new OfferDataProvider("Super Card", "To Find out Remaining Minutes , SMS and Internet MBs , dial *706#", "550 ", "U-U & PTCL Minutes:1000 min, Offnet:150 min, SMS: 4000 & Mb's:1200", "30 Days", "*240#"));
        dataList.add(new OfferDataProvider("Super Card Plus", "To Find out Remaining Minutes , SMS and Internet MBs , dial *706#", "599 ", "U-U & PTCL Minutes:1200 min, Offnet:180 min, SMS: 4200 & Mb's:2000", "30 Days", "*250#"));
        dataList.add(new OfferDataProvider("MONTHLY MAX", "Exceeding limit,charging will be according to default tarif", "1560 (load)", "10 GB + 2GB(WhatsApp, Facebook, Twitter, lINE)", "30 Days", "*5100#"));
        dataList.add(new OfferDataProvider("MONTHLY HEAVY", "Exceeding limit,charging will be according to default tarif", "780 (load)", "3GB + 2GB(WhatsApp, Facebook, Twitter, lINE)", "30 Days", "*803#"));
        dataList.add(new OfferDataProvider("MONTHLY LITE CASHBACK OFFER", "To check remaining resources, dial *706#", "250", "2 GB+ 1GB(WhatsApp, Facebook, Twitter, lINE)", "30 Days", "*3#"));
        return dataList;
    }
}
