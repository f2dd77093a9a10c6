// Stand-in for the Baidu ad SDK's interstitial ad (the ad service is not rebuilt): loading
// answers ready, or fails without an app id or ad place id; showing puts a blue block with a
// Close button over the activity.
package com.baidu.mobads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

public class InterstitialAd {
    private final String adPlaceId;
    private InterstitialAdListener listener;
    private boolean ready;

    public InterstitialAd(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdServiceStandIn.load(adPlaceId, () -> {
            ready = true;
            listener.onAdReady();
        }, reason -> listener.onAdFailed(reason));
    }

    public void showAd(Activity activity) {
        if (!ready) {
            listener.onAdFailed("interstitial ad is not ready");
            return;
        }
        ready = false;
        ViewGroup screen = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout ad = new FrameLayout(activity);
        ad.setBackgroundColor(Color.rgb(21, 101, 192));
        ad.setOnClickListener(v -> listener.onAdClick(this));
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> {
            screen.removeView(ad);
            listener.onAdDismissed();
        });
        ad.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        screen.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdPresent();
    }
}
