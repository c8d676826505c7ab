/*
 * Shows a fixed list of Zong dial codes and SMS instructions, with a banner ad and a rectangle ad
 * below it. onCreateView inflates the layout and fills the list from getData. It then stretches
 * the list to the full height of its rows and creates, attaches and loads both ad views.
 * onDestroyView destroys the two ad views that the latest onCreateView made.
 */
package com.syveto.internet.packages.ZongCodes;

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

public class ZongFragment extends Fragment {

    /**
     * Set from getActivity() in onCreateView and used as the Context for the adapter and both ad
     * views.
     */
    MainActivity mMainActivity;

    ListView codesListView;

    SecCodesAdapter impAdapter;

    private InterstitialAd interstitialAd;

    private AdView adView;
    private AdView adView_rectanguler;

    /**
     * No arguments Bundle is set, because the fragment reads nothing from it.
     */
    public static ZongFragment newInstance()
    {
        ZongFragment fragment = new ZongFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_imp_codes, container, false);

        // The hosting activity must be a MainActivity, or this cast throws ClassCastException.
        mMainActivity = (MainActivity) getActivity();

        codesListView = (ListView)view.findViewById(R.id.lisst);

        // getData returns a fresh list on each call, so every recreated view gets its own copy of
        // the rows.
        impAdapter = new SecCodesAdapter(mMainActivity,R.layout.new_adapter, getData());
        codesListView.setAdapter(impAdapter);

        // This must come after setAdapter, because the method returns without changing anything
        // while the list has no adapter.
        justifyListViewHeightBasedOnChildren(codesListView);

        // Instantiate an AdView view
         adView = new AdView(mMainActivity, getResources().getString(R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) view.findViewById(R.id.banner_container);

        // Add the ad view to the fragment layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        // Instantiate an AdView view
        adView_rectanguler = new AdView(mMainActivity, getResources().getString(R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);

        // Find the Ad Container
        LinearLayout rectangular_adContainer = (LinearLayout) view.findViewById(R.id.rectanguler_container);

        // Add the ad view to the fragment layout
        rectangular_adContainer.addView(adView_rectanguler);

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

    // Sizes the list to the total height of its rows so it can sit inside a scrolling parent
    public static void justifyListViewHeightBasedOnChildren (ListView listView)
    {
        ListAdapter adapter = listView.getAdapter();

        // With no adapter there are no rows to measure, so the current layout params stay as they
        // are.
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null as the recycled view makes the adapter build a new row for each
            // position.
            View listItem = adapter.getView(i, null, listView);
            // measure(0, 0) gives UNSPECIFIED specs in both dimensions, so each row reports its
            // natural size with no width limit.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams par = listView.getLayoutParams();
        // Dividers sit only between rows, hence count - 1; for example, 19 rows of 100px with a
        // 2px divider give 1900 + 2 * 18 = 1936px.
        par.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(par);
        // The new height takes effect only after a layout pass, which this call requests.
        listView.requestLayout();
    }


    /**
     * Each entry holds the code or instruction text first and its caption second, and the rows
     * appear in the order they are added.
     */
    private ArrayList<SecDataProvider> getData()
    {
        ArrayList<SecDataProvider> dataList = new ArrayList<SecDataProvider>();

        dataList.add(new SecDataProvider("*222#","Check Balance"));
        dataList.add(new SecDataProvider("*102#","Check Internet MBs"));
        dataList.add(new SecDataProvider("*102*3#","Check SMS"));
        dataList.add(new SecDataProvider("Send empty msg to 911","Advance Balance"));
        dataList.add(new SecDataProvider("send 'mobile no.amount' to 999(i.e 03121234567.amount)and confirm by Y","Balance Share"));
        dataList.add(new SecDataProvider("Send 'All' (Set Modle i.e) 'Samsung' to 5800","Internet settings"));
        dataList.add(new SecDataProvider("*Send P\' to 102#","Check Minutes"));
        dataList.add(new SecDataProvider("*8#","Check SIM Number"));
        dataList.add(new SecDataProvider("*6464*4#","Get Free Facebook"));
        dataList.add(new SecDataProvider("Send \'Y\' to 3733","SIM Put Offers"));
        dataList.add(new SecDataProvider("Dial *247# to subscribe","Free WhatsApp Offer"));
        dataList.add(new SecDataProvider("You can call 310 from your Zong number 24/7.","Zong Customer Care"));
        dataList.add(new SecDataProvider("*345*907#","Djuice Download offer"));
        dataList.add(new SecDataProvider("From a Zong mobile number , Type an SMS PUK mobile number to 380","How to unblock SIM Puk Code / Pin Code"));
        dataList.add(new SecDataProvider("Dial 230 or send SUB to 230","Activate Zong Dial Tune"));
        dataList.add(new SecDataProvider("Send UNSUB to 230","De-activate Zong Dial Tune"));
        dataList.add(new SecDataProvider("Send Sub to 6226","Activate Zong Missed Call Alerts"));
        dataList.add(new SecDataProvider("Send Unsub to 6226","De-Activate Zong Missed Call Alerts"));
        dataList.add(new SecDataProvider("Dial *101*< add 15 digit Code> press #","Card Recharge"));


        return dataList ;
    }


}
