// Stand-in for the Baidu ad SDK's banner view (the ad service is not rebuilt): a plain orange
// block that reports ready and shown once it is on screen, or fails there without an app id or
// ad place id, and reports a click.
package com.baidu.mobads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import org.json.JSONObject;

public class AdView extends View {
    private final String adPlaceId;
    private AdViewListener listener;

    public AdView(Context context, String adPlaceId) {
        super(context);
        this.adPlaceId = adPlaceId;
        setBackgroundColor(Color.rgb(255, 160, 0));
        setOnClickListener(v -> listener.onAdClick(new JSONObject()));
    }

    public static void setAppSid(Context context, String appSid) {
        AdServiceStandIn.setAppSid(appSid);
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AdServiceStandIn.load(adPlaceId, () -> {
            listener.onAdReady(this);
            listener.onAdShow(new JSONObject());
        }, reason -> listener.onAdFailed(reason));
    }
}
