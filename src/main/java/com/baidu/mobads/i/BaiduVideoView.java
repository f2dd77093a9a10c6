/*
 * Wraps a video player in a RelativeLayout that holds a rendering view and a progress spinner, and
 * decides when playback may start. Callers run build() to create the player, the rendering view
 * and the layout, then call play(url) or resume(). Both of these go through updatePlayback, which
 * checks the ready, shouldPlay, active and pausedByScreenOff flags. Player events come back
 * through PlayerMessageForwarder into handleMessage, which updates those flags, shows or hides the
 * spinner and notifies the listener. A screen broadcast receiver registered at construction can
 * release the player and later retry playback, and detaching from the window unregisters it and
 * releases the player.
 */
package com.baidu.mobads.i;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.baidu.mobads.utils.o;

public class BaiduVideoView
        extends RelativeLayout
{

    /**
     * 视频url
     */
    private String url = "";

    /**
     * 渲染完成，surface可用，提供给外界为player设置surface
     */
    Surface surface;

    public Context context;

    /**
     * 是否加载了视频资源
     */
    boolean ready = false;

    /**
     * 是否应该播放
     */
    boolean shouldPlay;


    /**
     * 配置是否是静音
     */
    private boolean muted;

    /**
     * 配置将在prepared通告后开始播放的视频播放位置（例如在prepared准备好后，seek移动到的位置）
     */
    private int position;

    /**
     * 当前组件的播放控制器
     */
    public e player;

    public BaiduVideoView(Context context) {
        super(context);
        // The context must be stored before init(), because registerScreenReceiver skips
        // registration while context is null.
        this.context = context;
        init();
    }


    public void setUrl(String url) {
        this.url = url;

        // A null or empty url counts as no ad: the url is still stored, listener b() is called,
        // the spinner is hidden and the player is released; nothing is passed to the player.
        if(TextUtils.isEmpty(url)){
            handleError();//没有url，即没有广告资源的情况
            return ;
        }

        // Without a player the url is only stored, and it reaches a new player later through the
        // reload branch of updatePlayback.
        if (this.player != null) {
            this.player.a(url);
        }
    }

    /**
     * 当前播放器是否播放中
     */
    public boolean isPlaying() {
        boolean result = false;
        if (this.player != null) {
            result = this.player.f();
        }
        return result;
    }

    /**
     * 获得当前播放进度
     *
     */
    public int getCurrentPosition() {
        int result = 0;
        if (this.player != null) {
            result = this.player.g();
        }
        return result;
    }

    /**
     * @param muted 是否是静音播放，true-静音，false-有声音
     */
    public void setMuted(boolean muted) {
        this.muted = muted;
        // The flag is kept even when there is no player, so handleMessage(258) can call
        // setMuted(muted) again and apply 0 or 1 to both channels once the player exists.
        if (this.muted) {
            setVolume(0.0f, 0.0f);
        } else {
            setVolume(1.0f, 1.0f);
        }
    }

    /**
     *
     * @return 播放时长
     */
    public int getDuration() {
        return (player != null) ? player.h() : 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Undoes the registration made in the constructor; release() then saves the position and
        // drops the player.
        unregisterScreenReceiver();
        release();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void play(String videoUrl) {
        // Starting over at 0 means a new url does not reuse an old saved position, and active is
        // set back to true after 256 or 257 cleared it.
        position = 0;
        url = videoUrl;
        shouldPlay = true;
        active = true;
        updatePlayback();
    }

    public void resume() {
        shouldPlay = true;
        updatePlayback();
    }

    public void pause() {
        shouldPlay = false;
        if (player != null) {
            player.b();
            // The saved position is what handleMessage(258) passes back to the player after a
            // reload.
            savePosition();
        }
    }

    public void release() {
        if (player != null) {
            // The position must be read before player is set to null below, because savePosition
            // does nothing without a player.
            savePosition();
            // released = true with reloaded = false lets updatePlayback rebuild the player one
            // time.
            released = true;
            //关闭player的是后，修改reloaded标识
            reloaded = false;
            // Passes a null j in place of the PlayerMessageForwarder that createPlayer installed.
            player.a((j) null);
            player.c();

            player.j();
            player.i();

            player = null;
        }
    }

    public d mVideoListener;

    /**
     * Order matters: the player exists before the view, and the view is created before it is
     * attached. build() can run again, because createPlayer keeps an existing player and
     * attachVideoView clears the old children.
     */
    public void build() {
        createPlayer();
        createVideoView();
        attachVideoView();
    }

    public void setListener(d listener) {
        mVideoListener = listener;
    }


    public View loadingView;
    private ScreenReceiver screenReceiver;
    private boolean pausedByScreenOff = false;
    private o utils;
    private boolean released;
    private boolean reloaded = false;
    private boolean active = true;

    /**
     * 声音调整
     *
     * @param leftVolume
     * @param rightVolume
     */
    private void setVolume(float leftVolume, float rightVolume) {
        if (player != null) {
            player.a(leftVolume,rightVolume);
        }

    }


    /**
     * Example: pause at 1500 ms saves position 1500. On 258 the player gets 1500, muting is
     * applied again, videoView gets player.d() and player.e(), and playback starts only if
     * shouldPlay is set. Messages 256 and 257 clear active and reset position, which blocks
     * updatePlayback until play() or 260 sets active again.
     */
    void handleMessage(int what) {
        switch (what) {
            case 258:
                //准备完成
                if (position > 0) {
                    player.a(position);
                }
                setMuted(muted);//重新设置音量
                if (videoView != null) {
                    videoView.a(player.d(), player.e());
                }
                if (shouldPlay) {
                    startPlayback();
                }
                break;
            case 257:
                //播放错误信息
                active = false;
                position = 0;
                handleError();
                break;
            case 256:
                //播放完毕
                active = false;
                position = 0;
                hideLoading();
                if (mVideoListener != null) {
                    mVideoListener.a();
                }
                break;
            case 260:
                active = true;
                hideLoading();
                if (mVideoListener != null) {
                    mVideoListener.c();
                }
                break;
            case 261: //显示loading
                showLoading();
                break;
            case 262:
                hideLoading();
                break;
        }
    }

    private void handleError() {
        // The listener is told first, then the spinner is hidden, then the player is released.
        if (mVideoListener != null) {
            mVideoListener.b();
        }
        hideLoading();
        release();
    }

    public i videoView;


    private void init() {
        registerScreenReceiver();
        utils = new o();
    }

    /**
     * 构建视频播放控制器
     */
    private void createPlayer() {
        if (player == null) {
            // released is reset only when a new player is made, so later updatePlayback calls take
            // the direct startPlayback branch.
            released = false;
            player = new e(context);
            player.a(new PlayerMessageForwarder(this));
        }
    }

    private void createVideoView() {
        // On API level 14 and above g is used, and f below that; both get the same viewListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            videoView = new g(context, viewListener);
        } else {
            videoView = new f(context, viewListener);
        }
    }

    /**
     * 添加videoView
     */
    private void attachVideoView() {
        // Keeps a single video view when build() runs again; the spinner goes too, so
        // showLoading creates it anew.
        removeAllViews();
        loadingView = null;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        setBackgroundColor(Color.BLACK);
        addView((View) videoView,layoutParams);
    }

    /**
     * 显示loading
     */
    private void showLoading() {
        // The spinner is created on first use and centered. Later calls only make it visible,
        // until attachVideoView sets loadingView to null again.
        if (loadingView == null) {
            loadingView = new ProgressBar(context);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            loadingView.setLayoutParams(layoutParams);
            addView(loadingView);
        } else {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏loading View
     */
    private void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * 开始播放
     */
    private void startPlayback() {
        if (player != null) {
            // The surface field is handed to the player before player.a() is called.
            player.a(surface);
            player.a();
        }
    }

    private void registerScreenReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // The null check keeps the receiver from being registered twice.
        if (context != null && screenReceiver == null) {
            screenReceiver = new ScreenReceiver();
            context.registerReceiver(screenReceiver, filter);
        }
    }

    private void unregisterScreenReceiver() {
        if (context != null && screenReceiver != null) {
            try {
                context.unregisterReceiver(screenReceiver);
                screenReceiver = null;
            } catch (Throwable e) {
                // The field is cleared even if unregistering throws, so a later registration can
                // start fresh.
                screenReceiver = null;
            }
        }
    }

    final void updatePlayback() {
        if (shouldPlay) {
            // Example: ready, app not in foreground and pausedByScreenOff true, so nothing starts.
            // After ACTION_USER_PRESENT clears the flag, playback can go ahead.
            if (ready && ((utils.isForeground(context, context.getPackageName()) || !pausedByScreenOff)) && active) {
                if (!released) {
                    startPlayback();
                } else if (!reloaded) {
                    release();
                    reloaded = true;
                    createPlayer();
                    setUrl(url);
                    startPlayback();
                }
            }
        }
    }

    private void savePosition() {
        if (player != null) {
            // Without a player the last saved position is kept.
            position = player.g();
        }
    }

    private class ScreenReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                // The player is released only when utils.isForeground returns false, and the flag
                // then makes updatePlayback wait for the foreground or an unlock.
                if (!utils.isForeground(BaiduVideoView.this.context, BaiduVideoView.this.context.getPackageName())) {
                    pausedByScreenOff = true;
                    release();
                }
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                pausedByScreenOff = false;
                updatePlayback();
            }
        }

    }

    /**
     * 播放器与视图交互
     */

    h viewListener = new c(this);


}
