// Stand-in for LeanCloud's PushService: records the push target and channels on the current installation.
package com.avos.avoscloud;

import android.app.Activity;
import android.content.Context;

public class PushService {
	public static void setDefaultPushCallback(Context context, Class<? extends Activity> cls) {
		AVInstallation.getCurrentInstallation().fields.put("pushActivity", cls.getName());
	}

	public static void subscribe(Context context, String channel, Class<? extends Activity> cls) {
		AVInstallation.getCurrentInstallation().fields.put("channel." + channel, cls.getName());
	}
}
