/*
 * Looks up resource ids by name in the context's own package, either from a separate name and type
 * or from a dotted "R.type.name" string. Both forms return 0 when the context is null or is a
 * finishing Activity.
 */
package com.renvanex.baiduad.commom;

import android.app.Activity;
import android.content.Context;

/**
 * 按名称查找资源id
 * 
 */
public class ResourceManger {

	public static int getId(Context context, String name, String defType) {
		int rid = 0;

		if (isVaildContent(context)) {
			String packageName = context.getPackageName();
			rid = context.getResources().getIdentifier(name, defType,
					packageName);
		}

		return rid;
	}


	/**
	 * R.资源类型.资源名
	 * 
	 * @param context
	 * @param sign
	 */
	public static int getId(Context context, String sign) {
		// For "R.drawable.icon" the split gives type "drawable" at index 1 and name "icon" at
		// index 2; fewer than three parts throws ArrayIndexOutOfBoundsException once the context
		// is valid.
		String[] strs = sign.split("\\.");
		int rid = 0;

		if (isVaildContent(context)) {
			String packageName = context.getPackageName();
			rid = context.getResources().getIdentifier(strs[2], strs[1],
					packageName);
		}

		return rid;
	}

	public static boolean isVaildContent(Context context) {
		boolean vaild = true;
		if (context == null
				|| (context instanceof Activity)
				&& ((Activity) (context)).isFinishing())
			vaild = false;
		return vaild;
	}
}
