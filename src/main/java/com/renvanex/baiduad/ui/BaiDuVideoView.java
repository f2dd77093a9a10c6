/*
 * Wraps one reward video ad in an eagerly created singleton. requestVideoAD replaces the current
 * ad with a newly loaded one, showAd plays whichever was requested last, and SDK events are
 * forwarded to the registered callback as REWARDVIDEO. Pause and resume do nothing until a first
 * request has been made.
 */
package com.renvanex.baiduad.ui;

import android.app.Activity;
import android.util.Log;

import com.baidu.mobads.rewardvideo.RewardVideoAd;

/**
 * 百度激励视频广告管理类
 * 
 */
public class BaiDuVideoView  implements RewardVideoAd.RewardVideoAdListener{
	private static BaiDuVideoView adView = new BaiDuVideoView();
	public RewardVideoAd mRewardVideoAd;
	private Activity activity;

	public static BaiDuVideoView getInstance() {
		return adView;
	}

	private BaiDuVideoView() {

	}

	/**
	 * Every call builds and loads a new ad, discarding the previous one.
	 */
	public void requestVideoAD(Activity activity, String positionid) {
		this.activity = activity;
		mRewardVideoAd = new RewardVideoAd(activity, positionid, this,
				false);
		// 加载广告
		mRewardVideoAd.load();
	}

	/**
	 * Needs a prior requestVideoAD, otherwise mRewardVideoAd is still null; readiness reaches the
	 * host as onAdReady from onVideoDownloadSuccess.
	 */
	public void showAd() {
		// 展示广告
		mRewardVideoAd.show();
	}

	@Override
	public void onVideoDownloadSuccess() {
		// 视频下载完成，调用show()显示
		Log.i("11111111","onVideoDownloadSuccess,isReady=" + mRewardVideoAd.isReady());
		BaiDuAdAPI.getBDAdCallBack().onAdReady(BaiDuAdCallBack.REWARDVIDEO);
	}

	@Override
	public void onVideoDownloadFailed() {
		// 视频下载失败
		Log.i("11111111","onVideoDownloadFailed");
		// The SDK passes no reason here, so a fixed message is sent instead.
		BaiDuAdAPI.getBDAdCallBack().onNoAD(BaiDuAdCallBack.REWARDVIDEO,"视频缓存失败");
	}

	@Override
	public void playCompletion() {
		// 视频播放结束回调
		Log.i("11111111","playCompletion");
		BaiDuAdAPI.getBDAdCallBack().onAdCompletion(BaiDuAdCallBack.REWARDVIDEO);
	}

	@Override
	public void onAdShow() {
		// 视频开始播放时回调
		Log.i("11111111","onAdShow");
		BaiDuAdAPI.getBDAdCallBack().onADPresent(BaiDuAdCallBack.REWARDVIDEO);
	}

	@Override
	public void onAdClick() {
		// 视频在屏幕中点击时回调
		Log.i("11111111","onAdClick");
		BaiDuAdAPI.getBDAdCallBack().onADClicked(BaiDuAdCallBack.REWARDVIDEO);
	}

	@Override
	public void onAdClose(float playScale) {
		// 视频关闭或播放完毕时回调
		Log.i("11111111","onAdClose"+playScale);
		// playScale only goes to the log; callers get the same dismissal event whether the video
		// was closed early or played to the end.
		BaiDuAdAPI.getBDAdCallBack().onADDismissed(BaiDuAdCallBack.REWARDVIDEO);
	}

	@Override
	public void onAdFailed(String reason) {
		// 视频加载或播放错误回调
		Log.i("11111111","onAdFailed");
		BaiDuAdAPI.getBDAdCallBack().onNoAD(BaiDuAdCallBack.REWARDVIDEO, reason);
	}

	public void onPause(){
		if(mRewardVideoAd!=null) {
			mRewardVideoAd.pause();
		}
	}
	public void onResume(){
		if(mRewardVideoAd!=null){
			mRewardVideoAd.resume();
		}
	}

}
