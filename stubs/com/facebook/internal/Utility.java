// Stand-in for the Facebook SDK, which has no server here: holds the application id it is given.
package com.facebook.internal;

import android.content.Context;

public final class Utility {
	private static String applicationId;

	public static void setApplicationId(Context context, String applicationId) {
		Utility.applicationId = applicationId;
	}
}
