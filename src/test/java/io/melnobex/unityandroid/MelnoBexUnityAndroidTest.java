package io.melnobex.unityandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MelnoBexUnityAndroidTest {
	private final MelnoBexUnityAndroid plugin = MelnoBexUnityAndroid.getInstance();
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	/**
	 * Returns the rest of the first message under the plugin's tag that begins with start, or null
	 * if there is none. For example, a message of exactly "Test Call" gives "".
	 */
	private static String logged(String start) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MelnoBexUnityAndroid")) {
			if (item.msg.startsWith(start)) {
				return item.msg.substring(start.length());
			}
		}
		return null;
	}

	@Test
	public void testCallLogs() {
		plugin.TestCall();
		assertEquals("", logged("Test Call"));
	}

	@Test
	public void setMainContextLogsPackageName() {
		plugin.SetMainContext(activity);
		assertTrue(logged("try SetMainContext packageName ").startsWith(activity.getPackageName() + " "));
	}

	@Test
	public void setLeanCloudInfoSavesInstallation() {
		plugin.SetMainContext(activity);
		plugin.SetLeanCloudInfo("leanApp", "leanKey");
		// Runs the tasks queued on the main looper so that the work they do is finished before the
		// preferences are read.
		shadowOf(Looper.getMainLooper()).idle();
		SharedPreferences table = activity.getSharedPreferences("AVInstallation.leanApp", 0);
		// The id that the plugin logged must be the same id that was saved.
		assertEquals(logged("!! installation id : "), table.getString("installationId", null));
		assertEquals(Activity.class.getName(), table.getString("pushActivity", null));
		for (String channel : new String[] {"public", "private", "protected"}) {
			assertEquals(Activity.class.getName(), table.getString("channel." + channel, null));
		}
	}

	@Test
	public void miPayNeedsLoginThenStartsUnpaidPurchase() {
		plugin.MiLogin();
		// MiPay gives 1 here because login ran before the context and Mi app info were set.
		assertEquals(1, plugin.MiPay("gem"));
		plugin.SetMainContext(activity);
		plugin.SetMiAppInfo("miApp", "miKey");
		assertEquals("", logged("MiLogin: login success"));
		assertEquals(0, plugin.MiPay("gem"));
		assertEquals("", logged("purchase error pay failure"));
	}
}
