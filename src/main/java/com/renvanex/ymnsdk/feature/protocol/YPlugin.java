package com.renvanex.ymnsdk.feature.protocol;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a plug-in class for the host: where it enters and how it is loaded.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface YPlugin {
	Entrance entrance();

	Policy strategy();

	enum Entrance {
		ACTIVITY
	}

	enum Policy {
		FORCE
	}
}
