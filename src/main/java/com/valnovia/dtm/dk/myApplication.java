/*
 * Application subclass used as a helper. When ctx is set before onCreate, it posts SDK setup to
 * the main thread: online-game category, app id, key and secret, then portrait orientation.
 */
package com.valnovia.dtm.dk;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.duoku.platform.DkPlatform;
import com.duoku.platform.DkPlatformSettings;

public class myApplication extends Application {
	
	public Context ctx = null;
	
	public void onCreate() {
    	// With ctx null, only the base onCreate runs and the SDK is never set up.
    	if (ctx != null) {
    		initApp();
		}
        
        super.onCreate();  
        
    }
    
    private void initApp() {
    	// Posting to the main looper runs the setup later on the UI thread, so the SDK is not yet
    	// initialized when onCreate or InitSDK returns.
    	Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
			
			@Override
			public void run() {
				 	DkPlatformSettings appInfo = new DkPlatformSettings();
				 	appInfo.setGameCategory(DkPlatformSettings.GameCategory.ONLINE_Game);
			        appInfo.setmAppid("YOUR_APP_ID");
			        appInfo.setmAppkey("YOUR_APP_KEY");
			        appInfo.setmApp_secret("YOUR_APP_SECRET");
			        
			        DkPlatform.getInstance().init(ctx, appInfo);

			        
			        DkPlatform.getInstance().dkSetScreenOrientation(DkPlatformSettings.SCREEN_ORIENTATION_PORTRAIT);  // 竖屏
			}
		});
        
    }
      
}
