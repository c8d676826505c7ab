// Stand-in for Google Mobile Ads' AdView: a light placeholder box sized by its layout, since no
// ad network is reachable here.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xFF, 0xE0, 0xB2));
    }

    /**
     * Fetches nothing, unlike the real view.
     */
    public void loadAd(AdRequest adRequest) {
    }

    public void destroy() {
        // No ad is ever fetched here, so there is nothing to release.
    }
}
