/*
 * Nine position strings for the banner; BaiDuBannerAdView.loadAd matches its position argument
 * against them ignoring case and maps each to Android Gravity flags, falling back to centre
 * otherwise.
 */
package com.renvanex.baiduad.commom;

/**
 * 位置常量
 * 
 */
public interface GravityUtils {
	public static final String LEFTCENTER = "leftcenter";
	public static final String LEFTBOTTOM = "leftbottom";
	public static final String LEFTTOP = "lefttop";
	public static final String CENTERBOTTOM = "centerbottom";
	public static final String CENTERTOP = "centertop";
	public static final String CENTER = "center";
	public static final String RIGHTTOP = "righttop";
	public static final String RIGHTBOTTOM = "rightbottom";
	public static final String RIGHTCENTER = "rightcenter";


}
