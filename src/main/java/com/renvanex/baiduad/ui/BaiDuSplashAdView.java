/*
 * Shows a splash ad in its own full-screen layer on top of the activity's content and acts as that
 * ad's listener. Each ad event is logged and forwarded to BaiDuAdAPI's callback, tagged SPLASHAD.
 * The end of the ad, whether dismissed or failed, also takes the layer away.
 */
package com.renvanex.baiduad.ui;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mobads.SplashAd;
import com.baidu.mobads.SplashAdListener;

/**
 * 百度开屏广告管理类
 * 
 */
public class BaiDuSplashAdView implements SplashAdListener {
	private FrameLayout splashContainer;

	/**
	 * Shows the splash ad in a full-screen container over the activity's content. The container
	 * is removed when the ad is dismissed or fails.
	 */
	public BaiDuSplashAdView(Activity activity) {
		splashContainer = new FrameLayout(activity);
		activity.addContentView(splashContainer, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// The ad object is not stored; events reach this object because it is passed as the
		// listener.
		new SplashAd(activity, splashContainer, this);
	}

	private void removeSplash() {
		// Once removed, the container has no parent, so a second end event does nothing more.
		ViewGroup parent = (ViewGroup) splashContainer.getParent();
		if (parent != null) {
			parent.removeView(splashContainer);
		}
	}

	@Override
	public void onAdPresent() {
		Log.i("SplashAd", "onAdPresent");
		BaiDuAdAPI.getBDAdCallBack().onADPresent(BaiDuAdCallBack.SPLASHAD);
	}

	@Override
	public void onAdDismissed() {
		Log.i("SplashAd", "onAdDismissed");
		BaiDuAdAPI.getBDAdCallBack().onADDismissed(BaiDuAdCallBack.SPLASHAD);
		removeSplash();
	}

	@Override
	public void onAdFailed(String reason) {
		Log.i("SplashAd", "onAdFailed");
		// The failure reason goes along with the tag, so the host sees why no ad came.
		BaiDuAdAPI.getBDAdCallBack().onNoAD(BaiDuAdCallBack.SPLASHAD, reason);
		removeSplash();
	}

	@Override
	public void onAdClick() {
		Log.i("SplashAd", "onAdClick");
		BaiDuAdAPI.getBDAdCallBack().onADClicked(BaiDuAdCallBack.SPLASHAD);
	}
}
