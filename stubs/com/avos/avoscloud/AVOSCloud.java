// Stand-in for LeanCloud's AVOSCloud: keeps the app's context and id for the other stand-ins.
package com.avos.avoscloud;

import android.content.Context;

public class AVOSCloud {
	static Context context;
	static String appId;

	public static void initialize(Context appContext, String applicationId, String clientKey) {
		context = appContext;
		appId = applicationId;
	}
}
