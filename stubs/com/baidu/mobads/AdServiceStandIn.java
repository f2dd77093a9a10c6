// Stand-in for the Baidu ad service, which is not rebuilt here: what its client classes share.
// No network: an ad loads when the app id and its ad place id are set, and shows a plain
// placeholder.
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.util.function.Consumer;

public final class AdServiceStandIn {
    private static String appSid;

    private AdServiceStandIn() {
    }

    static void setAppSid(String sid) {
        appSid = sid;
    }

    /** Why an ad at this place would fail, or null when it loads. */
    public static String failure(String adPlaceId) {
        if (TextUtils.isEmpty(appSid)) {
            return "app id is empty";
        }
        return TextUtils.isEmpty(adPlaceId) ? "ad place id is empty" : null;
    }

    /** Answers a load later on the main looper, as the service would: ready, or why it failed. */
    public static void load(String adPlaceId, Runnable ready, Consumer<String> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String failure = failure(adPlaceId);
            if (failure == null) {
                ready.run();
            } else {
                failed.accept(failure);
            }
        });
    }

    /** A solid block of the given colour that stands for the ad's creative. */
    public static View placeholder(Context context, int color) {
        View view = new View(context);
        view.setBackgroundColor(color);
        return view;
    }
}
