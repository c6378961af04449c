// Stand-in for LeanCloud's AVInstallation: the app's one installation, saved to the app's
// SharedPreferences in place of LeanCloud's installation table.
package com.avos.avoscloud;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AVInstallation {
	private static final AVInstallation sCurrent = new AVInstallation();
	final Map<String, String> fields = new HashMap<String, String>();

	private AVInstallation() {
		fields.put("installationId", UUID.randomUUID().toString());
	}

	public static AVInstallation getCurrentInstallation() {
		return sCurrent;
	}

	public String getInstallationId() {
		return fields.get("installationId");
	}

	public void saveInBackground() {
		saveInBackground(null);
	}

	/**
	 * The callback runs at once on the caller's thread with a null error, whereas LeanCloud calls
	 * it after the network save ends.
	 */
	public void saveInBackground(SaveCallback callback) {
		SharedPreferences.Editor table = AVOSCloud.context.getSharedPreferences("AVInstallation." + AVOSCloud.appId, Context.MODE_PRIVATE).edit();
		for (Map.Entry<String, String> field : fields.entrySet()) {
			table.putString(field.getKey(), field.getValue());
		}
		table.apply();
		if (callback != null) {
			callback.done(null);
		}
	}
}
