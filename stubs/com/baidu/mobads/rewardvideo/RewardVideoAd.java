// Stand-in for the Baidu ad SDK's reward video (the ad service is not rebuilt): loading answers
// that the video is downloaded, or fails without an app id or ad place id; a shown video is a
// purple block over the activity that completes and closes once its play time has passed on the
// main looper, which pause() holds and resume() lets go on.
package com.baidu.mobads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.AdServiceStandIn;

public class RewardVideoAd {
    private static final long PLAY_MILLIS = 5000;

    public interface RewardVideoAdListener {
        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);
    }

    private final Context context;
    private final String adPlaceId;
    private final RewardVideoAdListener listener;
    private boolean ready;
    private View video;
    private boolean playing;
    private long playedFrom;
    private long leftMillis;
    private final Runnable finish = new Runnable() {
        @Override
        public void run() {
            playing = false;
            ((ViewGroup) video.getParent()).removeView(video);
            video = null;
            listener.playCompletion();
            listener.onAdClose(1f);
        }
    };

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        AdServiceStandIn.load(adPlaceId, () -> {
            ready = true;
            listener.onVideoDownloadSuccess();
        }, reason -> listener.onAdFailed(reason));
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) {
            listener.onAdFailed("reward video is not ready");
            return;
        }
        ready = false;
        video = AdServiceStandIn.placeholder(context, Color.rgb(106, 27, 154));
        video.setOnClickListener(v -> listener.onAdClick());
        ((ViewGroup) ((Activity) context).getWindow().getDecorView()).addView(video,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow();
        leftMillis = PLAY_MILLIS;
        play();
    }

    public void pause() {
        if (playing) {
            playing = false;
            video.removeCallbacks(finish);
            leftMillis -= SystemClock.uptimeMillis() - playedFrom;
        }
    }

    public void resume() {
        if (video != null && !playing) {
            play();
        }
    }

    private void play() {
        playing = true;
        playedFrom = SystemClock.uptimeMillis();
        video.postDelayed(finish, leftMillis);
    }
}
