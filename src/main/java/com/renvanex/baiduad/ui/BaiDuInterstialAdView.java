/*
 * Keeps one interstitial ad at a time: construction creates it and starts loading, showAd displays
 * it on the activity given at creation, and dismissal or failure forwards the event as
 * INTERSTIALAD and clears the singleton so the next getInstance loads a new ad.
 */
package com.renvanex.baiduad.ui;

import android.app.Activity;
import android.util.Log;

import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;

/**
 * 百度插屏广告管理类
 * 
 */
public class BaiDuInterstialAdView implements InterstitialAdListener {
	InterstitialAd interAd;
	private Activity activity;
	private static BaiDuInterstialAdView adView;

	/**
	 * Arguments are ignored while an instance exists, so a different interstialid only takes
	 * effect after closeAd.
	 */
	public static BaiDuInterstialAdView getInstance(Activity activity,
			String interstialid) {
		if (adView == null) {
			adView = new BaiDuInterstialAdView(activity, interstialid);
		}
		return adView;
	}

	private BaiDuInterstialAdView(Activity activity, String interstialid) {
		this.activity = activity;
		interAd = new InterstitialAd(activity, interstialid);
		interAd.setListener(this);
		interAd.loadAd();
	}

	public void showAd() {
		interAd.showAd(activity);
	}

	public void closeAd() {
		// Only the static reference is dropped; an object already held elsewhere, such as in
		// BaiDuAdAPI, still works on its old ad.
		adView = null;
	}

	@Override
	public void onAdClick(InterstitialAd ad) {
		Log.i("InterstitialAd", "onAdClick");
		BaiDuAdAPI.getBDAdCallBack().onADClicked(BaiDuAdCallBack.INTERSTIALAD);
	}

	@Override
	public void onAdDismissed() {
		Log.i("InterstitialAd", "onAdDismissed");
		BaiDuAdAPI.getBDAdCallBack()
				.onADDismissed(BaiDuAdCallBack.INTERSTIALAD);
		closeAd();
	}

	@Override
	public void onAdFailed(String reason) {
		Log.i("InterstitialAd", "onAdFailed");
		BaiDuAdAPI.getBDAdCallBack()
				.onNoAD(BaiDuAdCallBack.INTERSTIALAD, reason);
		closeAd();
	}

	@Override
	public void onAdPresent() {
		Log.i("InterstitialAd", "onAdPresent");
		BaiDuAdAPI.getBDAdCallBack().onADPresent(BaiDuAdCallBack.INTERSTIALAD);
	}

	@Override
	public void onAdReady() {
		Log.i("InterstitialAd", "onAdReady");
		BaiDuAdAPI.getBDAdCallBack().onAdReady(BaiDuAdCallBack.INTERSTIALAD);
	}

}
