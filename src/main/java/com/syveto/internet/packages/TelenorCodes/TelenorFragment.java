/*
 * Shows a fixed list of carrier dial codes and SMS instructions with two ads under it.
 * onCreateView builds the row data and binds it to the list through SecCodesAdapter. It then fixes
 * the list's height to the sum of its rows, and adds and loads a banner and a rectangle ad into
 * their containers. onDestroyView releases both ad views, and the ad fields are rebuilt on each
 * onCreateView, so each view lifecycle owns its own pair.
 */
package com.syveto.internet.packages.TelenorCodes;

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

public class TelenorFragment extends Fragment {
    MainActivity mMainActivity;
    ListView codesListView;
    SecCodesAdapter impAdapter;

    /**
     * Takes no arguments, so the fragment carries no bundle state; all of its content comes from
     * getData.
     */
    public static TelenorFragment newInstance() {
        TelenorFragment fragment = new TelenorFragment();
        return fragment;
    }

    //adds
    private InterstitialAd interstitialAd;
    private AdView adView;
    private AdView adView_rectanguler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_imp_codes, container, false);
        // The host must be a MainActivity, otherwise this cast throws ClassCastException; the
        // adapter and both ad views use it as their context.
        mMainActivity = (MainActivity) getActivity();
        codesListView = (ListView) view.findViewById(R.id.lisst);
        impAdapter = new SecCodesAdapter(mMainActivity, R.layout.new_adapter, getData());
        codesListView.setAdapter(impAdapter);
        // Runs after setAdapter because the height helper reads the adapter back from the list and
        // does nothing if none is set.
        justifyListViewHeightBasedOnChildren(codesListView);

        adView = new AdView(mMainActivity, getResources().getString(R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = view.findViewById(R.id.banner_container);
        // Add banner
        adContainer.addView(adView);
        // Request ad
        adView.loadAd();

        // Instantiate an AdView view
        adView_rectanguler = new AdView(mMainActivity, getResources().getString(R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);
        // Find the Ad Container
        LinearLayout adContainer_r = view.findViewById(R.id.rectanguler_container);
        // Add the ad view to the layout
        adContainer_r.addView(adView_rectanguler);
        //Request Ad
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
     * Builds a new list on every call, in display order; each of the 21 entries pairs a dial code
     * or instruction text with a short label.
     */
    private ArrayList<SecDataProvider> getData() {
        ArrayList<SecDataProvider> dataList = new ArrayList<>();
        dataList.add(new SecDataProvider("*444#", "Check Balance"));
        dataList.add(new SecDataProvider("*999#", "Check Internet MBs"));
        dataList.add(new SecDataProvider("*111#", "Check SMS"));
        dataList.add(new SecDataProvider("*222#", "Check Minutes"));
        dataList.add(new SecDataProvider("Send empty sms to 7421", "Check SIM Number"));
        dataList.add(new SecDataProvider("*5*325#", "Get Free Facebook, Whatsapp, Twitter"));
        dataList.add(new SecDataProvider("*2222# or call 2222", "SIM Put Offers"));
        dataList.add(new SecDataProvider("*0#", "Advance Balance"));
        dataList.add(new SecDataProvider("*1*1(No.i.e)923451234567*Amount#", "Balance Share"));
        dataList.add(new SecDataProvider("Send 'All' to 131", "Internet settings"));
        dataList.add(new SecDataProvider("PUK '03451234567' send to 785", "Telenor Sim Unlock Pin Puk Puk2 Code"));
        dataList.add(new SecDataProvider("Call at 345", "Telenor Customer Care"));
        dataList.add(new SecDataProvider("Type PP and send to 345", "Checking Package Plan"));
        dataList.add(new SecDataProvider("Type'Migrate' and send to 345", "Migration from Talkshawk to Djuice"));
        dataList.add(new SecDataProvider("*345*907#", "Djuice Download offer"));
        dataList.add(new SecDataProvider("Write 'unsub' and send to 230", "Deactivate Caller Tune"));
        dataList.add(new SecDataProvider("*345*8*1#", "Free Call Back SMS"));
        dataList.add(new SecDataProvider("Write 'number' and send to 779", "Location of any Telenor Number"));
        dataList.add(new SecDataProvider("*345*959#", "For Message Delivery report"));
        dataList.add(new SecDataProvider("*555*Card No.#", "Card Recharge"));
        dataList.add(new SecDataProvider("*355", "For MMS"));


        return dataList;
    }

    /**
     * Fixes the list height to fit every row at once, so the list itself has nothing left to
     * scroll.
     */
    public static void justifyListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        // Passing a null convertView makes each row a fresh view to measure rather than a recycled
        // one.
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            // Both specs of 0 mean MeasureSpec.UNSPECIFIED, so each row reports its natural height
            // whatever the list width is.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams par = listView.getLayoutParams();
        // Dividers sit only between rows, hence count minus one; for example 21 rows of 48 px with
        // 2 px dividers give 1008 + 40 = 1048 px.
        par.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(par);
        // The new height takes effect on the next layout pass.
        listView.requestLayout();
    }
}
