/*
 * Bridges a Unity game to two Android SDKs through one shared singleton: the AVOSCloud push
 * library and the MiCommplatform game-center SDK. SetMainContext must run first, because later
 * calls read the stored context and cast it to Activity. SetMiAppInfo initializes the game-center
 * SDK and starts a login, whose listener records a result code that MiPay checks before starting
 * an offline purchase.
 */
package io.melnobex.unityandroid;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVInstallation;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.PushService;
import com.avos.avoscloud.SaveCallback;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppType;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOffline;

import java.util.UUID;

/*
 * Java Class for supporting Unity Plugin
 */

public class MelnoBexUnityAndroid {

	//Singleton
	private static MelnoBexUnityAndroid sInstance = new MelnoBexUnityAndroid();
	
	private MelnoBexUnityAndroid() {}
	
	public static MelnoBexUnityAndroid getInstance() {
		return sInstance;
	}
	
	//MainContext
	private Context _unityMainContext = null;
	
	//System Setting
	private static final String _LOGTAG = "MelnoBexUnityAndroid"; 
	
	//Xiaomi
	private boolean _isXiaomiInit = false;
	
	//Login Result (0 means logged in; any other value is the last login result code)
	private int _miLoginResult = 1;
	
	public void TestCall() {
		Log.d(_LOGTAG, "Test Call");
	}

	//Setting Init Information
	public void SetMainContext(Context appContext) {
		// Dereferences appContext for logging, so a null argument throws here before anything is
		// stored.
		Log.d(_LOGTAG, "try SetMainContext packageName " + appContext.getPackageName() + " " + appContext.getApplicationInfo().className);
		_unityMainContext = appContext;
	}
	
	public void SetLeanCloudInfo(final String LeanAppId, final String LeanAppKey) {
		Log.d(_LOGTAG, "try SetLeanCloudInfo AppID " + LeanAppId);
		// Posts to the main looper of the stored context, so this method returns before
		// initialization runs; without a prior SetMainContext call this line throws.
		Handler mainHandler = new Handler(_unityMainContext.getMainLooper());
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				AVOSCloud.initialize(_unityMainContext, LeanAppId, LeanAppKey);
				// Each cast requires the stored context to be an Activity, whose class is passed
				// as the push target.
				PushService.setDefaultPushCallback(_unityMainContext, ((Activity)_unityMainContext).getClass());
				PushService.subscribe(_unityMainContext, "public", ((Activity)_unityMainContext).getClass());
				PushService.subscribe(_unityMainContext, "private", ((Activity)_unityMainContext).getClass());
				PushService.subscribe(_unityMainContext, "protected", ((Activity)_unityMainContext).getClass());
				
				Log.d(_LOGTAG, "!! installation id : " + AVInstallation.getCurrentInstallation().getInstallationId());
				// The save result is handled by _avosSaveCallback.
				AVInstallation.getCurrentInstallation().saveInBackground(_avosSaveCallback);
			}
		});
	}
	/**
	 * Ignores e and starts one further background save without a callback, so each
	 * SetLeanCloudInfo call leads to at most two saves.
	 */
	private SaveCallback _avosSaveCallback = new SaveCallback() {
		@Override
		public void done(AVException e) {
			AVInstallation.getCurrentInstallation().saveInBackground();
		}
	};
	
	public void SetMiAppInfo(String MiAppId, String MiAppKey) {
		Log.d(_LOGTAG, "try SetMiAppInfo AppID " + MiAppId);
		MiAppInfo miAppInfo = new MiAppInfo();
        miAppInfo.setAppId(MiAppId);
        miAppInfo.setAppKey(MiAppKey);
        miAppInfo.setAppType(MiAppType.offline);
        MiCommplatform.Init(_unityMainContext, miAppInfo);
        
        Log.d(_LOGTAG, "try MiLogin");
        // Set only after Init returns, so the MiLogin call below gets past its guard.
        _isXiaomiInit = true;
        MiLogin();
	}
	
	public void MiLogin() {
		// Before SetMiAppInfo this is a no-op and _miLoginResult stays as it was.
		if(!_isXiaomiInit) {
			Log.d(_LOGTAG, "try MiLogin but Initial First!!! ");
			return;
		}
		
		// Login completes asynchronously, and _miLoginResult changes only when this listener
		// fires, so a MiPay call made before then still sees the previous code.
		MiCommplatform.getInstance().miLogin((Activity)_unityMainContext, new OnLoginProcessListener() {
			public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
				switch(code) {
				case -102:
					Log.d(_LOGTAG, "MiLogin: error login fail");
					break;
				case -12:
					Log.d(_LOGTAG, "MiLogin: error cancel");
					break;
				case -18006:
					Log.d(_LOGTAG, "MiLogin: error action executed");
					break;
				case 0:
					Log.d(_LOGTAG, "MiLogin: login success");
					break;
				}
				
				// Stored for every code, including codes the switch does not log; any nonzero
				// value blocks MiPay.
				_miLoginResult = code;
			}
		});
	}
	
	public int MiPay(String productCode) {
		// The field starts at 1, so before any login reports, MiPay returns 1; after a login that
		// reported -12, it returns -12 without starting payment.
		if(_miLoginResult != 0) {
			Log.d(_LOGTAG, "MiPay Need MiLogin first Check Return Code : " + _miLoginResult);
			return _miLoginResult;
		}
		
		MiBuyInfoOffline miBuyInfoOffline = new MiBuyInfoOffline();
		
		// A random UUID gives each purchase its own order id.
		miBuyInfoOffline.setCpOrderId(UUID.randomUUID().toString());
	    miBuyInfoOffline.setProductCode(productCode);
	    miBuyInfoOffline.setCount(1);
	    
	    MiCommplatform.getInstance().miUniPayOffline((Activity)_unityMainContext, miBuyInfoOffline, new OnPayProcessListener() {
			public void finishPayProcess(int code) {
				 switch (code) {
		            case -18004:
		                Log.d(_LOGTAG, "purchase error pay cancel");
		                break;
		            case -18003:
		            	Log.d(_LOGTAG, "purchase error pay failure");
		                break;
		            case -18006:
		            	Log.d(_LOGTAG, "purchase error action executed");
		                break;
		            case 0:
		            	Log.d(_LOGTAG, "purchase success");
		                break;
		        }
				
			}
	    });
	    
	    // Returns 0 once the purchase has started; its outcome is only logged by the listener
	    // above.
	    return 0;
	}
	
}
