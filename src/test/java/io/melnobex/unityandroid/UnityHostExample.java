/*
 * Acts as the Unity side: it makes the plugin's calls in script order on a plain Activity and
 * prints the log instead of asserting anything.
 */
package io.melnobex.unityandroid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/*
 * Does Unity's part: a plain Activity as the player activity, and the calls a C# script makes.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
	@Test
	public void run() {
		// This is set before any plugin call so that every log line it writes is printed.
		ShadowLog.stream = System.out;
		Activity player = Robolectric.buildActivity(Activity.class).setup().get();
		MelnoBexUnityAndroid plugin = MelnoBexUnityAndroid.getInstance();
		plugin.TestCall();
		plugin.SetMainContext(player);
		plugin.SetLeanCloudInfo("exampleLeanAppId", "exampleLeanAppKey");
		// Lets the LeanCloud work queued on the main looper finish before the Mi setup starts.
		shadowOf(Looper.getMainLooper()).idle();
		plugin.SetMiAppInfo("exampleMiAppId", "exampleMiAppKey");
		System.out.println("MiPay returned " + plugin.MiPay("example.product"));
	}
}
