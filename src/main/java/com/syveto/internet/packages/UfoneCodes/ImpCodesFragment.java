/*
 * Shows a fixed list of service codes with short descriptions, together with two Facebook Audience
 * Network ads. Each time the view is created, onCreateView builds the list from getData, binds it
 * through SecCodesAdapter and then sets the ListView's height to the summed height of all its
 * rows, so the list draws in full. The banner and rectangle ad views are created and loaded in the
 * same pass, and onDestroyView releases them before the view goes away.
 */
package com.syveto.internet.packages.UfoneCodes;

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

public class ImpCodesFragment extends Fragment {

    ListView codesListView;

    SecCodesAdapter impAdapter;

    /**
     * Set in onCreateView and used as the context for the adapter and both ad views, so it is only
     * valid while a view exists.
     */
    MainActivity mMainActivity;
    private AdView adView;
    private InterstitialAd interstitialAd;

    private AdView adView_rectanguler;

    public ImpCodesFragment() {
    }

    public static ImpCodesFragment newInstance() {
        ImpCodesFragment fragment = new ImpCodesFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_imp_codes, container, false);
        // The hosting activity must be MainActivity, or this cast throws ClassCastException.
        mMainActivity=(MainActivity)getActivity();

        codesListView=(ListView)view.findViewById(R.id.lisst);
        // getData returns a new list on every call, so each recreated view gets its own copy of
        // the entries.
        impAdapter=new SecCodesAdapter(mMainActivity,R.layout.new_adapter,getData());
        codesListView.setAdapter(impAdapter);
        // This must come after setAdapter, because the sizing helper reads its rows from the
        // list's adapter and does nothing if none is set.
        justifyListViewHeightBasedOnChildren(codesListView);

        // Instantiate an AdView object.
        adView = new AdView(mMainActivity,getResources().getString(R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) view.findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();


        // A second, 250-high rectangle ad is built the same way as the banner above. Both are
        // destroyed in onDestroyView.
        adView_rectanguler = new AdView(mMainActivity,getResources().getString(R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);

        // Find the Ad Container
        LinearLayout adContainer2 = (LinearLayout) view.findViewById(R.id.rectanguler_container);

        // Add the ad view to your activity layout
        adContainer2.addView(adView_rectanguler);

        // Request an ad
        adView_rectanguler.loadAd();

        return view;
    }

    @Override
    public void onDestroyView() {
        // The ad views hold the activity; onCreateView builds new ones for the next view.
        adView.destroy();
        adView_rectanguler.destroy();
        super.onDestroyView();
    }

    /**
     * Returns 14 code and description pairs, and the list shows them in the order they are added.
     * Each first string is display text and may be a dial code or a written instruction.
     */
    private ArrayList<SecDataProvider> getData() {
        final ArrayList<SecDataProvider> dataList = new ArrayList<>();

        dataList.add(new SecDataProvider("*124#", "Check Balance"));
        dataList.add(new SecDataProvider("*706#", "Check Internet MBs"));
        dataList.add(new SecDataProvider("*336#", "Check SMS"));
        dataList.add(new SecDataProvider("*707#", "Check Minutes"));
        dataList.add(new SecDataProvider("*888#", "Check SIM Number"));

        dataList.add(new SecDataProvider("*3434#", "Get Free Facebook"));
        dataList.add(new SecDataProvider("Send \"Sim\" to 5000 or call 5000", "SIM Put Offers"));
        dataList.add(new SecDataProvider("*456#", "Advance Balance"));
        dataList.add(new SecDataProvider("send \"(Mobile No. i.e)03331234567U2UAmount\" to 828", "Balance Share"));
        dataList.add(new SecDataProvider("Send (set modle i.e) \"samsung glaxy grand prime SM-G531H\" to 222", "Internet settings"));

        dataList.add(new SecDataProvider("Call at 111 300 300 ", "Ufone Customer Care"));
        dataList.add(new SecDataProvider("*666#", "Activate UTunes"));
        dataList.add(new SecDataProvider(" write \"UNSUB\" and send it to 666.", "Deactivate UTunes"));
        dataList.add(new SecDataProvider("*123*Card No.#", "Card Recharge"));

        return dataList;

    }

    /**
     * Adds up the measured height of every row plus the dividers between rows and makes that the
     * ListView's fixed height. With no adapter it returns and leaves the height unchanged.
     */
    public static void justifyListViewHeightBasedOnChildren (ListView listView) {

        ListAdapter adapter = listView.getAdapter();

        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null as convertView makes the adapter build a fresh row for each position
            // instead of reusing one.
            View listItem = adapter.getView(i, null, listView);
            // Zero as both measure specs means UNSPECIFIED, so each row reports the height it
            // wants with no limit from the parent.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams par = listView.getLayoutParams();
        // There is one divider fewer than there are rows. For example, 14 rows of 60 px with 2 px
        // dividers give 840 + 2 × 13 = 866 px.
        par.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(par);
        listView.requestLayout();
    }

}
