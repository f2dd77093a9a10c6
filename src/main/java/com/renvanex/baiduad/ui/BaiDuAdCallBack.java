package com.renvanex.baiduad.ui;

/**
 * 百度广告事件触发回调
 * 
 */
public interface BaiDuAdCallBack {

	/**
	 * These strings are the adType argument of every callback. The splash, banner, interstitial
	 * and reward video classes send only SPLASHAD, BANNERAD, INTERSTIALAD and REWARDVIDEO.
	 */
	public static final String SPLASHAD = "SPLASHAD";// 开屏广告

	public static final String INTERSTIALAD = "INTERSTIALAD";// 插屏广告

	public static final String BANNERAD = "BANNERAD";// banner广告

	public static final String PLASTERVIDEO = "PLASTERVIDEO";// 插播视频广告

	/**
	 * Among these classes, only the reward video reports onAdCompletion.
	 */
	public static final String REWARDVIDEO = "REWARDVIDEO";// 激励视频广告

	public static final String NATIVAD = "NATIVAD";// 信息流广告

	public static final String SINGLENEWSFEEDAD = "SINGLENEWSFEEDAD";// 单条信息流广告

	public static final String FLOATAD = "FLOATAD"; //浮窗广告

	/**
	 * 广告渲染
	 * 
	 * @param adType
	 *            广告类型
	 */
	public void onADPresent(String adType);

	/**
	 * 广告异常和拉取失败
	 * 
	 * @param adType
	 *            广告类型
	 * @param reason
	 *            失败异常
	 */
	public void onNoAD(String adType, String reason);

	/**
	 * 广告点击
	 * 
	 * @param adType
	 *            广告类型
	 */
	public void onADClicked(String adType);

	/**
	 * 广告消失
	 * 
	 * @param adType
	 *            广告类型
	 */
	public void onADDismissed(String adType);

	/**
	 * 广告数据就绪
	 * 
	 * @param type
	 *            广告类型
	 */
	public void onAdReady(String type);

	/**
	 * 广告播放完毕
	 * 
	 * @param type
	 *            广告类型
	 */
	public void onAdCompletion(String type);
}
