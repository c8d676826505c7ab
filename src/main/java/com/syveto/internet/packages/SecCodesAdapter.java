/*
 * Lists codes with their details, one per row, each row with a copy and a send button. getView
 * inflates or recycles a row through a ViewHolder and binds fresh click listeners on every call.
 * Copy clicks alternate through the shared flag counter. Odd counts copy at once and start loading
 * a com.facebook.ads interstitial; even counts show that ad if it is loaded and copy only when it
 * is dismissed, via the myClip field. Send hands the shown code to ACTION_SEND.
 */
package com.syveto.internet.packages;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

public class SecCodesAdapter extends ArrayAdapter<SecDataProvider> {

    private Context context;
    private int layoutResourceId;
    private ArrayList<SecDataProvider> data = new ArrayList<SecDataProvider>();
    private InterstitialAd interstitialAd;
    /**
     * Counts copy clicks across all rows of this adapter, not per row, so the copy-or-ad
     * alternation follows the sequence of taps anywhere in the list.
     */
    int flag=0;
    AdRequest adRequest;
    private ClipboardManager myClipboard;
    /**
     * Clip prepared by the latest copy click; the dismiss callback copies this value, so it must
     * be set before show().
     */
    private ClipData myClip;
    com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    static class ViewHolder {
        TextView Code, Detail;
        ImageView Copy, Send;
    }

    public SecCodesAdapter(Context context, int layoutResourceId, ArrayList<SecDataProvider> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        final ViewHolder holder;

        if (row == null) {
            // The context must be an Activity for this cast; it also serves for the clipboard, the
            // ad and starting the share intent.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.Code = (TextView) row.findViewById(R.id.code);
            holder.Detail = (TextView) row.findViewById(R.id.detail);
            holder.Copy = (ImageView) row.findViewById(R.id.imageButtonCopy);
            holder.Send = (ImageView) row.findViewById(R.id.imageButtonSend);
            row.setTag(holder);
            // The clipboard and the interstitial are set up when a row is inflated, so they exist
            // before any row's click listener can run.
            myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            interstitialAd = new InterstitialAd(context, context.getResources().getString(R.string.placement_id_interstitial));
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // After the ad is dismissed, the copy runs 100 ms later and puts the clip
                    // that the tapped row prepared before showing the ad.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            myClipboard.setPrimaryClip(myClip);
                            Toast.makeText(getContext(), "Code Copied", Toast.LENGTH_SHORT).show();
                        }
                    }, 100);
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

        } else {
            holder = (ViewHolder) row.getTag();
        }

        // Binding runs on every call, recycled or not, so the row shows the item at position even
        // if the view last showed another item.
        SecDataProvider item = data.get(position);
        holder.Code.setText(item.getCode());
        holder.Detail.setText(item.getDetail());

        // A new listener replaces the old one on each bind; it reads the code from the TextView,
        // so it copies what this row shows now.
        holder.Copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First tap: flag becomes 1, odd, so the code is copied at once and the ad starts
                // loading. Second tap: flag becomes 2, even, so the ad is shown if it loaded and
                // the copy waits for dismissal. Third tap: flag becomes 3 and copies at once
                // again.
                flag++;
                if (flag%2 == 0) {
                    // If no ad is loaded on an even click, the code is copied at once.
                    myClip = ClipData.newPlainText("text", holder.Code.getText().toString());
                    if (interstitialAd.isAdLoaded()){
                        interstitialAd.show();
                    } else {
                        myClipboard.setPrimaryClip(myClip);
                        Toast.makeText(getContext(), "Code Copied", Toast.LENGTH_SHORT).show();
                    }
                } else {

            // Preloads on odd taps so an ad can be ready by the next even tap; skipped when one is
            // already loaded.
            if (!interstitialAd.isAdLoaded()) {
                interstitialAd.loadAd();
            }
            String text = holder.Code.getText().toString();
            myClip = ClipData.newPlainText("text", text);
            myClipboard.setPrimaryClip(myClip);
            Toast.makeText(getContext(), "Code Copied", Toast.LENGTH_SHORT).show();
                }
            }
            });

        holder.Send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code goes out as plain text with an empty subject and no chooser wrapper, so
                // the system picks the target app or asks the user.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                sendIntent.putExtra(Intent.EXTRA_TEXT, holder.Code.getText().toString());
                // Started from the adapter's context, which getView already requires to be an
                // Activity, so no new-task flag is needed.
                context.startActivity(sendIntent);
            }
        });
        return row;
    }
}
