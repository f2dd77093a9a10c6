/*
 * Shows one banner as a floating window. A FrameLayout is added through the WindowManager at the
 * requested gravity and x/y offset, then a Baidu AdView is placed in it, sized to the shorter
 * screen side with its height scaled by the given width-to-height ratio. AdView events are
 * forwarded to the registered callback as BANNERAD. Failure or close removes the window on the UI
 * thread and clears the singleton, so the next getInstance builds a fresh banner.
 */
package com.renvanex.baiduad.ui;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.renvanex.baiduad.commom.GravityUtils;
import com.renvanex.ymnsdk.util.Logger;

import org.json.JSONObject;

/**
 * 百度banner广告管理类
 * 
 */
public class BaiDuBannerAdView implements AdViewListener {
	private static BaiDuBannerAdView adView;
	private FrameLayout bdbannerView;
	private Activity activity;
	private String positionid;
	private int x;
	private int y;
	private int width;
	private int height;
	private ViewManager mWindowManager;

	/**
	 * While an instance exists, all arguments are ignored and the existing banner is returned.
	 */
	public static BaiDuBannerAdView getInstance(Activity activity,
			String bannerid, String position, String x, String y, String width,
			String height) {
		if (adView == null) {
			adView = new BaiDuBannerAdView(activity, bannerid, position, x, y,
					width, height);
		}
		return adView;
	}

	private BaiDuBannerAdView(Activity activity, String bannerid,
			String position, String x, String y, String width, String height) {
		this.activity = activity;
		positionid = bannerid;
		// The four strings must be decimal integers; anything else throws NumberFormatException
		// before any window is added.
		this.x = Integer.valueOf(x);
		this.y = Integer.valueOf(y);
		this.width = Integer.valueOf(width);
		this.height = Integer.valueOf(height);
		// Must run before addView below, because loadAd creates the container the AdView goes
		// into.
		loadAd(activity, position, this.x, this.y);
		// 实例化广告条
		AdView madView = new AdView(activity, positionid);
		// 设置监听器
		madView.setListener(this);

		// 获取屏幕尺寸
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) activity
				.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);
		int winW = dm.widthPixels;
		int winH = dm.heightPixels;
		// 适配
		int mwidth = Math.min(winW, winH);
		// Integer arithmetic keeps the ratio: width "600" and height "150" on a 1080x1920 screen
		// give 1080 wide and 150*1080/600 = 270 high; a width of 0 throws ArithmeticException
		// after the window was already added.
		int mheight = this.height * mwidth / this.width;
		RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(
				mwidth, mheight);
		// banner浮层吸底
		rllp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		bdbannerView.addView(madView, rllp);
	}


	public void loadAd(Activity activity, String position, int x, int y) {
		// A container left attached by an earlier call is removed on the UI thread, using the
		// WindowManager stored by that call.
		if (bdbannerView != null && bdbannerView.getParent() != null) {
			final FrameLayout oldView = bdbannerView;
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mWindowManager.removeView(oldView);
				}
			});
		}
		bdbannerView = new FrameLayout(activity);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.width = WindowManager.LayoutParams.WRAP_CONTENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		// 判断位置
		if (GravityUtils.LEFTCENTER.equalsIgnoreCase(position)) {
			params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
		} else if (GravityUtils.LEFTBOTTOM.equalsIgnoreCase(position)) {
			params.gravity = Gravity.LEFT | Gravity.BOTTOM;
		} else if (GravityUtils.LEFTTOP.equalsIgnoreCase(position)) {
			params.gravity = Gravity.LEFT | Gravity.TOP;
		} else if (GravityUtils.CENTERBOTTOM.equalsIgnoreCase(position)) {
			params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
		} else if (GravityUtils.CENTERTOP.equalsIgnoreCase(position)) {
			params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
		} else if (GravityUtils.CENTER.equalsIgnoreCase(position)) {
			params.gravity = Gravity.CENTER;
		} else if (GravityUtils.RIGHTTOP.equalsIgnoreCase(position)) {
			params.gravity = Gravity.RIGHT | Gravity.TOP;
		} else if (GravityUtils.RIGHTBOTTOM.equalsIgnoreCase(position)) {
			params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
		} else if (GravityUtils.RIGHTCENTER.equalsIgnoreCase(position)) {
			params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
		} else {
			params.gravity = Gravity.CENTER;
		}
		// x and y are pixel offsets from the edge the gravity picks, passed through without
		// scaling.
		params.x = x;
		params.y = y;
		params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
		mWindowManager = (WindowManager) activity
				.getSystemService(Context.WINDOW_SERVICE);
		// The container stays in the window until closeAD or a later loadAd removes it.
		mWindowManager.addView(bdbannerView, params);
	}

	@Override
	public void onAdSwitch() {
		Log.w("", "onAdSwitch");
	}

	@Override
	public void onAdShow(JSONObject info) {
		Log.w("11111111", "onAdShow " + info.toString());
		// Assumes a callback was set through BaiDuAdAPI.setBDAdCallBack before the banner started;
		// every listener method here reads it the same way.
		BaiDuAdAPI.getBDAdCallBack().onADPresent(BaiDuAdCallBack.BANNERAD);
	}

	@Override
	public void onAdReady(AdView adView) {
		Log.w("111111111", "onAdReady " + adView);
		BaiDuAdAPI.getBDAdCallBack().onAdReady(BaiDuAdCallBack.BANNERAD);
	}

	@Override
	public void onAdFailed(String reason) {
		Log.w("111111111", "onAdFailed " + reason);
		BaiDuAdAPI.getBDAdCallBack().onNoAD(BaiDuAdCallBack.BANNERAD, reason);
		closeAD();
	}

	@Override
	public void onAdClick(JSONObject info) {
		BaiDuAdAPI.getBDAdCallBack().onADClicked(BaiDuAdCallBack.BANNERAD);
	}

	@Override
	public void onAdClose(JSONObject info) {
		Log.w("", "onAdClose");
		BaiDuAdAPI.getBDAdCallBack().onADDismissed(BaiDuAdCallBack.BANNERAD);
		closeAD();
	}

	public void closeAD() {
		Logger.e("正在关闭banner");
		try{
			if (bdbannerView != null ) {
				// Removal is posted to the UI thread, and the runnable reads bdbannerView when it
				// runs, not when it is posted.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// An earlier close may already have taken the banner off the window.
						if (bdbannerView.getParent() != null) {
							mWindowManager.removeView(bdbannerView);
						}
					}
				});
			}
		}catch (Exception e){

		}finally {
			// Runs whether or not removal was posted, and before the posted removal executes, so a
			// getInstance call right after closing already constructs a new banner.
			adView = null;
		}
	}
}
