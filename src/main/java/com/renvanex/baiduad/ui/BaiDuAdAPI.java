/*
 * Static entry point for the ads: the host sets one BaiDuAdCallBack, then starts ads through these
 * methods. The ad classes report every event back through getBDAdCallBack, so the callback must be
 * set before any ad is started. Interstitial and banner methods keep the object last returned by
 * each class's getInstance, and show or close act on it, so start must come first.
 */
package com.renvanex.baiduad.ui;

import android.app.Activity;

/**
 * 百度广告管理类，添加相关广告事件监听
 * 
 */
public class BaiDuAdAPI {
	private static BaiDuAdAPI baiDuAdAPI = new BaiDuAdAPI();
	private static BaiDuAdCallBack baiduAdCallBack;
	// 插屏对象
	private static BaiDuInterstialAdView interstialAdShowView;
	private static BaiDuBannerAdView bannerAdView;
	private static BaiDuVideoView videoView;

	/**
	 * 添加百度广告事件监听
	 *
	 */
	public static void setBDAdCallBack(BaiDuAdCallBack adCallBack) {
		baiduAdCallBack = adCallBack;
	}

	private BaiDuAdAPI() {
		// Runs while the class initialises baiDuAdAPI; videoView has no initializer of its own, so
		// this assignment is not overwritten and videoView is set as soon as the class is used.
		videoView = BaiDuVideoView.getInstance();
	}

	public static BaiDuAdAPI getInstance() {
		return baiDuAdAPI;
	}

	/**
	 * 返回广告事件监听类
	 *
	 */
	public static BaiDuAdCallBack getBDAdCallBack() {
		return baiduAdCallBack;
	}

	/**
	 * 开启百度开屏广告
	 */
	public static void startSplashAd(Activity activity) {
		new BaiDuSplashAdView(activity);
	}

	/**
	 * 开启百度插屏广告
	 */
	public static void startInterstialAd(Activity activity, String positionid) {
		interstialAdShowView = BaiDuInterstialAdView.getInstance(activity,
				positionid);
	}

	/**
	 * 显示插屏广告
	 */
	public static void showInterstialAd() {
		interstialAdShowView.showAd();
	}

	/**
	 * 移除插屏广告
	 */
	public static void closeInterstialAd() {
		// closeAd only clears BaiDuInterstialAdView's own singleton; this field keeps the old
		// object until the next startInterstialAd.
		interstialAdShowView.closeAd();
	}

	/**
	 * 开启百度banner广告
	 *
	 * @param activity
	 * 
	 */
	public static void startBannerAd(Activity activity, String positionid,
			String position, String x, String y, String width, String height) {
		bannerAdView = BaiDuBannerAdView.getInstance(activity, positionid,
				position, x, y, width, height);
	}

	/**
	 * 关闭banner广告
	 */
	public static void closeBannerAd() {
		bannerAdView.closeAD();
	}

	/**
	 * 开启百度激励视频广告
	 *
	 * @param activity
	 */
	public static void startVideoAd(Activity activity, String positionid) {
		videoView.requestVideoAD(activity, positionid);
	}

	public static void showVideoAd() {
		videoView.showAd();
	}

	public static void onPauseVideoAD() {
		if (videoView != null) {
			videoView.onPause();
		}
	}

	public static void onResumeVideoAD() {
		if (videoView != null) {
			videoView.onResume();
		}
	}
}
