// Stand-in for Facebook Audience Network's AdView: a light placeholder box of the ad's height,
// since no ad network is reachable here.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    private final int heightPx;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        heightPx = Math.round(adSize.heightDp * context.getResources().getDisplayMetrics().density);
        setBackgroundColor(Color.rgb(0xBB, 0xDE, 0xFB));
    }

    /**
     * Empty here; the real AdView requests an ad.
     */
    public void loadAd() {
    }

    public void destroy() {
        // No ad is ever fetched here, so there is nothing to release.
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(heightPx, heightMeasureSpec));
    }
}
