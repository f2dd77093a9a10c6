// Stand-in for the Baidu ad SDK's splash ad (the ad service is not rebuilt): shows a green block
// in the given container at once, or fails without an app id, and is dismissed after a few
// seconds on the main looper, or at once on a click.
package com.baidu.mobads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {
    private static final long SHOW_MILLIS = 3000;

    public SplashAd(Context context, ViewGroup adsParent, SplashAdListener listener) {
        // The splash ad is asked for without an ad place id: only the app id counts.
        String failure = AdServiceStandIn.failure("splash");
        if (failure != null) {
            listener.onAdFailed(failure);
            return;
        }
        Runnable dismiss = listener::onAdDismissed;
        View ad = AdServiceStandIn.placeholder(context, Color.rgb(46, 125, 50));
        ad.setOnClickListener(v -> {
            ad.removeCallbacks(dismiss);
            listener.onAdClick();
            listener.onAdDismissed();
        });
        adsParent.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdPresent();
        ad.postDelayed(dismiss, SHOW_MILLIS);
    }
}
