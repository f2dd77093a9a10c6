/*
 * Reports whether the activity holds phone-state and external-storage permissions, asking the user
 * for any missing ones on API 23 and later.
 */
package com.renvanex.ymnsdk.util;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
	private Activity context;
	
	private List<String> requiredPermissions = new ArrayList<String>();
	/**
	 * Rebuilt on each check on API 23+, so it lists only what the latest call found missing; null
	 * before that.
	 */
	private List<String> deniedPermissions;

	public PermissionUtils(Activity activity) {
		this.context = activity;
		requiredPermissions.add(Manifest.permission.READ_PHONE_STATE);
		requiredPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		requiredPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
	}
	
	public boolean check() {
		boolean isGranted = true;
		// Below API 23 these are granted at install, so true is returned unchecked.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			isGranted = requestPermissions();
		}
		return isGranted;
	}
	
	@TargetApi(Build.VERSION_CODES.M)
	private boolean requestPermissions() {
		deniedPermissions = new ArrayList<String>();
		boolean isGranted = true;
		for (String pm : requiredPermissions) {
			if (context.checkSelfPermission(pm) != PackageManager.PERMISSION_GRANTED) {
				deniedPermissions.add(pm);
			}
		}
		if (deniedPermissions.size() > 0) {
			String[] permissions = new String[deniedPermissions.size()];
			deniedPermissions.toArray(permissions);
			context.requestPermissions(permissions, 7003);
			// False means a prompt was shown, not refused; the answer arrives later in the
			// activity's permission-result callback with request code 7003.
			isGranted = false;
		}
		return isGranted;
	}
}
