/*
 * Exposes ad operations as named plugin functions and relays ad events back to the host. onInit
 * installs a single shared callback in BaiDuAdAPI and sets the app id read from metadata. Each
 * annotated method then forwards to BaiDuAdAPI with the current activity and, for interstitial,
 * banner and video ads, a slot id read from metadata. Every callback event is logged and sent as a
 * result with an action code from 88000 to 88005. Activity pause and resume are passed on to the
 * video ad.
 */
package com.renvanex.baiduad;

import android.content.Context;

import com.baidu.mobads.AdView;
import com.baidu.mobads.production.BaiduXAdSDKContext;
import com.renvanex.baiduad.ui.BaiDuAdAPI;
import com.renvanex.baiduad.ui.BaiDuAdCallBack;
import com.renvanex.ymnsdk.feature.YmnPluginWrapper;
import com.renvanex.ymnsdk.feature.protocol.YFunction;
import com.renvanex.ymnsdk.feature.protocol.YPlugin;
import com.renvanex.ymnsdk.util.Logger;

/**
 * 百度广告
 */

@YPlugin(entrance = YPlugin.Entrance.ACTIVITY, strategy = YPlugin.Policy.FORCE)
public class BaiDuAdInterface extends YmnPluginWrapper {

    //点击广告的action
    private static final int BAIDU_AD_CLICK_ACTION = 88000;
    //关闭广告的action
    private static final int BAIDU_AD_CLOSE_ACTION = 88001;
    //错误广告的action
    private static final int BAIDU_AD_ERROR_ACTION = 88002;
    //显示广告的action
    private static final int BAIDU_AD_SHOW_ACTION = 88003;

    //当激励视频可以播放时调用
    private static final int BAIDU_AD_READY_ACTION = 88004;

    //当激励视频播放完成时调用
    private static final int BAIDU_AD_COMPLETE_ACTION = 88005;


    private  static  final String BAIDU_START_SPLASH = "baiduad_start_splash";
    private static final String BAIDU_START_INTERSTIAL = "baiduad_start_interstial";
    private static final String BAIDU_SHOW_INTERSTIAL = "baiduad_show_interstial";
    private static final String BAIDU_CLOSE_INTERSTIAL = "baiduad_close_interstial";
    private static final String BAIDU_START_BANNER = "baiduad_start_banner";
    private static final String BAIDU_CLOSE_BANNER = "baiduad_close_banner";
    private static final String BAIDU_START_VIDEO = "baiduad_start_video";
    private static final String BAIDU_SHOW_VIDEO = "baiduad_show_video";


    /**
     * Metadata keys, not ids: getMetaData turns each one into the value the ad calls receive.
     */
    private final String BAIDU_AD_APPID = "BaiduMobAd_APP_ID";

    private final String BAIDU_AD_INTERSTIAL_ID = "BAIDU_AD_INTERSTIAL_ID";
    private final String BAIDU_AD_BANNER_ID = "BAIDU_AD_BANNER_ID";

    private final String BAIDU_AD_VIDEO_ID = "BAIDU_AD_VIDEO_ID";
    private final String BAIDU_AD_FULL_VIDEO_ID = "BAIDU_AD_FULL_VIDEO_ID";

    /**
     * Each event maps to exactly one action code and sends the ad name. onNoAD also sends the
     * error message as an extra argument.
     */
    private BaiDuAdCallBack callback = new BaiDuAdCallBack() {
        @Override
        public void onADClicked(String name) {
            Logger.e("那种广告的点击" + name);
            sendResult(BAIDU_AD_CLICK_ACTION, name);
        }

        @Override
        public void onADDismissed(String name) {
            Logger.e("那种广告的关掉" + name);
            sendResult(BAIDU_AD_CLOSE_ACTION, name);
        }

        @Override
        public void onNoAD(String name, String errMessage) {
            Logger.e("那种广告的错误" + name +"errMessage" +errMessage);
            sendResult(BAIDU_AD_ERROR_ACTION, name,errMessage);
        }

        @Override
        public void onADPresent(String name) {
            Logger.e("那种广告的展示" + name);
            sendResult(BAIDU_AD_SHOW_ACTION, name);
        }

        @Override
        public void onAdReady(String name) {
            Logger.e("那种广告的准备" + name);
            sendResult(BAIDU_AD_READY_ACTION, name);
        }

        @Override
        public void onAdCompletion(String name) {
            Logger.e("那种广告的播放完成" + name);
            sendResult(BAIDU_AD_COMPLETE_ACTION, name);
        }
    };

    private long secondTime = 0;

    @Override
    public String getPluginId() {
        // The id 88 is also the prefix of every action code sent by the callback.
        return "88";
    }

    @Override
    public String getPluginName() {
        return "baiduad";
    }

    @Override
    public int getPluginVersion() {
        return 3;
    }

    @Override
    public String getSdkVersion() {
        return "5.81";
    }


    @Override
    public void onInit(Context context) {
        super.onInit(context);
        // The callback is installed before the app id is set and before any start call, so events
        // from every ad type reach sendResult.
        BaiDuAdAPI.setBDAdCallBack(callback);
        AdView.setAppSid(context,getMetaData(BAIDU_AD_APPID));
    }




    @YFunction(name = BAIDU_START_SPLASH)
    public void startSplash() {
        Logger.e("开屏广告");

       // The splash ad gets only the activity and reads no slot id from metadata.
       BaiDuAdAPI.startSplashAd(getActivity());

    }

    @YFunction(name = BAIDU_START_INTERSTIAL)
    public void startInterstial() {
        Logger.e("加载插屏广告");

        // Loading and showing an interstitial are separate calls: this one passes the slot id, and
        // showInterstial takes no arguments.
        BaiDuAdAPI.startInterstialAd(getActivity(),getMetaData(BAIDU_AD_INTERSTIAL_ID));

    }

    @YFunction(name = BAIDU_SHOW_INTERSTIAL)
    public void showInterstial() {
        Logger.e("显示插屏广告");

        BaiDuAdAPI.showInterstialAd();
    }

    @YFunction(name = BAIDU_CLOSE_INTERSTIAL)
    public void closeInterstial() {
        Logger.e("关闭插屏广告");

        BaiDuAdAPI.closeInterstialAd();
    }

    @YFunction(name = BAIDU_START_BANNER)
    public void startBanner(String direction,String x,String y,String w,String h) {
        Logger.e("打开banner广告");

        // The placement arguments are passed on unchanged as strings, together with the banner
        // slot id.
        BaiDuAdAPI.startBannerAd(getActivity(),getMetaData(BAIDU_AD_BANNER_ID),direction,x,y,w,h);
    }

    @YFunction(name = BAIDU_CLOSE_BANNER)
    public void closeBanner() {
        Logger.e("关闭banner广告");

        BaiDuAdAPI.closeBannerAd();
    }

    @YFunction(name = BAIDU_START_VIDEO)
    public void startVideo() {
        Logger.e("加载激励视频广告");

        // Loading goes through the BaiDuAdAPI instance, while showVideo uses a static call.
        BaiDuAdAPI.getInstance().startVideoAd(getActivity(),getMetaData(BAIDU_AD_VIDEO_ID));
    }

    @YFunction(name = BAIDU_SHOW_VIDEO)
    public void showVideo() {
        Logger.e("显示激励视频广告");

        BaiDuAdAPI.showVideoAd();
    }


    @Override
    public void onDestroy() {
        // The SDK context exits before the base class tears down the plugin.
        BaiduXAdSDKContext.exit();//程序退出时需要调用此接口
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are passed only to the video ad, each after the base class handles the
        // event.
        BaiDuAdAPI.getInstance().onPauseVideoAD();

    }

    @Override
    public void onResume() {
        super.onResume();
        BaiDuAdAPI.getInstance().onResumeVideoAD();

    }
}
