/*
 * Shows a fixed list of codes and instructions in a list view, along with a banner ad and a
 * rectangle ad. onCreateView inflates the layout and builds a SecCodesAdapter over the list that
 * getData assembles. It attaches the adapter and then calls justifyListViewHeightBasedOnChildren,
 * which only has an effect once an adapter is set. Both ad views are created for each view and
 * kept in fields, so onDestroyView can destroy the ones belonging to the current view;
 * onCreateView must therefore run before onDestroyView.
 */
package com.syveto.internet.packages.MobilinkCodes;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.syveto.internet.packages.MainActivity;
import com.syveto.internet.packages.R;
import com.syveto.internet.packages.SecCodesAdapter;
import com.syveto.internet.packages.SecDataProvider;

import java.util.ArrayList;

public class MobilinkFragment extends Fragment {

    /**
     * Set in onCreateView and used as the Context for the adapter and both ad views.
     */
    MainActivity mMainActivity;
    SecCodesAdapter impAdapter;
    ListView codesListView;
    private AdView adView;
    private AdView adView_rectanguler;
    private InterstitialAd interstitialAd;

    /**
     * Factory with no arguments; the fragment carries no Bundle state, so every instance rebuilds
     * the same list from getData.
     */
    public static MobilinkFragment newInstance() {
        return new MobilinkFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle bundle) {
        View rootView = inflater.inflate(R.layout.fragment_imp_codes,
                container, false);
        // getActivity is cast to MainActivity, so hosting this fragment in any other activity
        // throws ClassCastException here.
        mMainActivity = (MainActivity) getActivity();
        codesListView = (ListView) rootView.findViewById(R.id.lisst);
        // Each row uses the new_adapter layout; the list is rebuilt on every onCreateView, so
        // returning to the fragment creates fresh data objects.
        impAdapter = new SecCodesAdapter(mMainActivity, R.layout.new_adapter,
                getData());
        codesListView.setAdapter(impAdapter);
        // Must follow setAdapter: with no adapter the helper returns without changing the height.
        justifyListViewHeightBasedOnChildren(codesListView);
        // Banner Ads
        adView = new AdView(mMainActivity, getResources().getString(
                R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);
        // The banner view, sized 50dp tall with a placement id from string resources, is added to
        // banner_container before loadAd is called; the rectangle ad below follows the same order.
        LinearLayout adContainer = (LinearLayout) rootView
                .findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
        // Rectanguler Ads
        adView_rectanguler = new AdView(mMainActivity, getResources().getString(
                R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);
        // The 250-tall rectangle ad goes into its own container and is loaded independently of the
        // banner.
        LinearLayout adContainer_rect = (LinearLayout) rootView
                .findViewById(R.id.rectanguler_container);
        adContainer_rect.addView(adView_rectanguler);
        adView_rectanguler.loadAd();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The ad views hold the activity; onCreateView builds new ones for the next view.
        adView.destroy();
        adView_rectanguler.destroy();
        super.onDestroyView();
    }

    // Jazz Important Code Data
    private ArrayList<SecDataProvider> getData() {
        // Each entry is built from two strings, a code or instruction and then its caption, and
        // entries appear in the order added here. Nothing removes duplicates, so *99# shows up
        // twice under different captions.
        final ArrayList<SecDataProvider> dataList = new ArrayList<SecDataProvider>();


        dataList
                .add(new SecDataProvider("*111#",
                        "Check Balance"));
        dataList
                .add(new SecDataProvider("*114*1*2#",
                        "Check Internet MBs"));
        dataList
                .add(new SecDataProvider("*101*2#",
                        "Check SMS"));
        dataList
                .add(new SecDataProvider("*110#",
                        "Check Minutes"));

        dataList
                .add(new SecDataProvider("*99#",
                        "Check SIM Number"));
        dataList
                .add(new SecDataProvider("*114*5#",
                        "Get Free Facebook"));
        dataList
                .add(new SecDataProvider("*551#",
                        "SIM Put Offers"));
        // Not every first argument is a dialable code; some are plain instructions such as sending
        // a message, stored exactly like the codes.
        dataList
                .add(new SecDataProvider("Type All and send it To 258",
                        "For SMS Blocking"));

        dataList
                .add(new SecDataProvider("99999999",
                        "Puk Code"));
        dataList
                .add(new SecDataProvider("1234",
                        "Jazz Pin Code"));

        dataList
                .add(new SecDataProvider("*124*1*3*3*1#",
                        "For Free Quotes"));

        dataList
                .add(new SecDataProvider("Send Empty Message to 9999",
                        "Jazz Help"));
        dataList
                .add(new SecDataProvider("*112#",
                        "Advance Balance"));
        dataList
                .add(new SecDataProvider("*100*(Mobile No. i.e)92312347890*Amount#",
                        "Balance Share"));
        dataList
                .add(new SecDataProvider("Send 'INTERNET' to 7342",
                        "Internet settings"));
        dataList
                .add(new SecDataProvider("*337#",
                       "Mobilink Champions Checking"));

        dataList
                .add(new SecDataProvider("*305#",
                        "Jazz Easy Checking"));
        dataList
                .add(new SecDataProvider("*302#",
                        "Jazz One Checking"));
        dataList
                .add(new SecDataProvider("To start Chat Write Chat and send to 636",
                        "Mobilink Chat"));

        dataList
                .add(new SecDataProvider("Free sms JAZZ Message center number is +263352221431 +92 use most important and this SMS send Jazz to Jazz only",
                        "Mobilank (Jazz) Free SMS Tricks"));
        dataList
                .add(new SecDataProvider("Call at 111 300 300 ",
                        "Mobilink Customer Care"));
        dataList
                .add(new SecDataProvider("Type ‘sub’ and send it to 230",
                        "Activate Jazz Mobitunes"));
        dataList
                .add(new SecDataProvider("Type ‘unsub’ in write message and send to 230",
                        "Deactivate Jazz Mobitunes"));

        dataList
                .add(new SecDataProvider("Dial *600#",
                        "Zero Balance Call"));
        dataList
                .add(new SecDataProvider("*123*Card No.#",
                        "Card Recharge"));
        //Jazz Call Services

        dataList
                .add(new SecDataProvider("*43#",
                        "Call waiting"));
        dataList
                .add(new SecDataProvider("##002#",
                        "How can I cancel incoming call diversion to other number"));
        dataList
                .add(new SecDataProvider("#331*0000#",
                        "How can I cancel ISD call restriction from my Jazz prepaid number"));
        dataList
                .add(new SecDataProvider("**62*0300142#",
                        "What if I am unable to receive Missed Call Alerts after turning on handset"));
        dataList
                .add(new SecDataProvider("Send List to 6611",
                        "How can I know active services on my Jazz prepaid number"));
        dataList
                .add(new SecDataProvider("*#06#",
                        "How can I know IMEI of my handset"));
        dataList
                .add(new SecDataProvider("*99#",
                        "How can I know my own Jazz number"));
        dataList
                .add(new SecDataProvider("Send Name to 300 ",
                        "How can I know ownership of number"));
        dataList
                .add(new SecDataProvider("Dial *443# (Prepaid) *446# (Postpaid)",
                        "How can I get details about Data Bundles"));
        dataList
                .add(new SecDataProvider("*445#",
                        "How can I get details about Jazz prepaid SMS Bundles"));


        // Returns a new list on each call; the adapter is built directly over it.
        return dataList;
    }

    /**
     * Sets the list's height to the sum of its rows so the whole list is laid out at once instead
     * of scrolling inside itself. Each row is requested from the adapter with no view to reuse and
     * is measured, and then the gaps taken by dividers between rows are added.
     */
    public static void justifyListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();

        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED specs for width and height, so each row reports its
            // natural size rather than one bounded by the list.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams par = listView.getLayoutParams();
        // Dividers sit only between rows, hence count minus one: three rows of 48px with a 2px
        // divider give 144 + 2 * 2 = 148px.
        par.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(par);
        listView.requestLayout();
    }
}
