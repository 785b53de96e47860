// Stand-in for the StartApp ad SDK's StartAppSDK: init only logs its call.
package com.startapp.android.publish;

import android.app.Activity;
import android.util.Log;

public class StartAppSDK {
	/**
	 * Only logs; the real init sets up the SDK.
	 */
	public static void init(Activity activity, String developerId, String appId,
			boolean returnAds) {
		Log.i("StartAppSDK", "init " + developerId + " " + appId);
	}
}
