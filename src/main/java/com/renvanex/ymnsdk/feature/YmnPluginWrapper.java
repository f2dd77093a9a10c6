package com.renvanex.ymnsdk.feature;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.renvanex.ymnsdk.util.Logger;

/**
 * Base of every plug-in. The host calls onInit, then onContextChanged with its activity, calls
 * the @YFunction methods by name, forwards the activity's lifecycle and permission results, and
 * receives what sendResult sends through its OnResultListener.
 */
public abstract class YmnPluginWrapper {

	/**
	 * How the host receives a plug-in's results.
	 */
	public interface OnResultListener {
		void onResult(int action, String... values);
	}

	private Context context;
	private Activity activity;
	private OnResultListener resultListener;

	public abstract String getPluginId();

	public abstract String getPluginName();

	public abstract int getPluginVersion();

	public abstract String getSdkVersion();

	public void onInit(Context context) {
		this.context = context;
	}

	public void onContextChanged(Context context) {
		if (context instanceof Activity) {
			activity = (Activity) context;
		}
	}

	public Context getContext() {
		return context;
	}

	public Activity getActivity() {
		return activity;
	}

	public void setOnResultListener(OnResultListener listener) {
		resultListener = listener;
	}

	/**
	 * The application's meta-data value as a string: a number comes back as its digits, an
	 * absent key as null.
	 */
	public String getMetaData(String key) {
		try {
			Bundle metaData = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			Object value = metaData == null ? null : metaData.get(key);
			return value == null ? null : String.valueOf(value);
		} catch (PackageManager.NameNotFoundException e) {
			Logger.e("getMetaData " + key + " " + e.getMessage());
			return null;
		}
	}

	protected void sendResult(int action, String... values) {
		if (resultListener != null) {
			resultListener.onResult(action, values);
		}
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onDestroy() {
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	}
}
