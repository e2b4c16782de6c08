/*
 * Unity player activity that wraps the DkPlatform SDK. Its public methods start SDK
 * initialization, login, payment, account management and logout, and the SDK callbacks write their
 * results back into public fields such as userID, sessionID and isLogin. isCanCancel is set true
 * just before an SDK screen opens and cleared in that screen's callback. onKeyDown reads it, so
 * Back gets normal handling while an SDK flow is pending and ends the process otherwise. InitSDK
 * must run after onCreate, because it passes on the context stored there.
 */
package com.valnovia.dtm.dk;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.WindowManager;
import android.widget.Toast;

import com.duoku.platform.DkPlatform;
import com.duoku.platform.DkProCallbackListener;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity{
	  
	//Common
	Context ctx = null;
	public String userID = "";
	public String sessionID = "";
	
    //Pay
    public String GUID = "";
	/**
	 * SDKPay sends needPayCoins/10 using integer division, so 25 becomes 2 and any value under 10
	 * becomes 0.
	 */
	public int needPayCoins = 0;
	public String NotID = "Name";
	
	//Other
	public boolean isLogin = false;
	boolean bisUpdate = false;
	/**
	 * Filled by getLocalMacAddress, so it stays empty until InitSDK has run.
	 */
	public String HostMac = "";
	
	//For DK
	boolean isCanCancel = false;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // InitSDK passes this to myApplication; while ctx is null, myApplication skips the SDK
        // setup.
        ctx = UnityPlayer.currentActivity;
        
        //屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);       
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
    
    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	if(isCanCancel == true){
        		return super.onKeyDown(keyCode, event);  
        	}
        	else{
        		// Back with no SDK flow pending kills the whole process instead of just finishing
        		// the activity.
        		System.exit(0);
        	}
        }
        return super.onKeyDown(keyCode, event);  
    } 
    
    public void getLocalMacAddress() {  
        WifiManager wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);  
        WifiInfo info = wifi.getConnectionInfo();  
        HostMac = info.getMacAddress();
    }
    
  	public void InitSDK()
  	{
  		// The application object is built here rather than by the system, so ctx has to be
  		// assigned before onCreate is called or initApp never runs.
  		myApplication app = new myApplication();
  		app.ctx = ctx;
  		app.onCreate();
  		getLocalMacAddress();
  	}
  	
  	public void SDKPause()
  	{
  		
  	}
  	
  	public void SDKExit()
  	{
  		
  	}
  	
  	public void SDKPay()
  	{
  		//pay
  		isCanCancel = true;
  		
  		// Both branches of this callback clear isCanCancel, so once the charge center reports
  		// back, Back exits the app again whatever needcheck is.
  		DkPlatform.getInstance().dkUniPayForCoin(this, 10, "元宝", GUID, needPayCoins/10, NotID, new DkProCallbackListener.OnExitChargeCenterListener() {
  			
  			@Override
  			public void doOrderCheck(boolean needcheck, String orderid) {
  				Log.d("test", "orderid == "+orderid);
  				if (needcheck) {
  					isCanCancel = false;
				}
  				else {
  					isCanCancel = false;
				}
  			}
  		});
  	}
  	
  	public void SDKLogin()
  	{
  		isCanCancel = true;
  		DkPlatform.getInstance().dkLogin(this, new DkProCallbackListener.OnLoginProcessListener() {
			
			@Override
			public void onLoginProcess(int resultCode) {
				switch (resultCode) {
				case 1106:{
					Toast.makeText(MainActivity.this, "取消登录", Toast.LENGTH_LONG).show();
					isCanCancel = false;
					break;
				}
				// Only this result code stores the SDK's uid and session and sets isLogin; 1106
				// shows a toast, and it and every other code only clear isCanCancel.
				case 1021:{
					Toast.makeText(MainActivity.this, "欢迎回来~"+DkPlatform.getInstance().dkGetLoginUid(), Toast.LENGTH_LONG).show();
					userID = DkPlatform.getInstance().dkGetLoginUid();
					sessionID = DkPlatform.getInstance().dkGetSessionId();
					isLogin = true;
					isCanCancel = false;
					break;
				}
				default:
					isCanCancel = false;
					break;
				}
			}
		});
  		
  	}
  	
  	public void SDKLogout()
  	{
  		DkPlatform.getInstance().dkLogout(this);
  	}
  	
  	public void SDKSwitchAccount()
  	{
  		isCanCancel = true;
  		
  		// The listener is registered before the account manager opens, so a logout done there
  		// clears the stored uid, session and login flag.
  		DkPlatform.getInstance().dkSetOnUserLogoutListener(new DkProCallbackListener.OnUserLogoutLister() {
			
			@Override
			public void onUserLogout() {
				userID = "";
				sessionID = "";
				isLogin = false;
				isCanCancel = false;
			}
		});
  		DkPlatform.getInstance().dkAccountManager(this);
  	}
  	
  	public void SDKShowToolbar()
  	{
  		
  	}
  	
  	public void SDKHideToolbar()
  	{
  		
  	}
  	
  	public void SDKRecycleToolbar()
  	{
  		
  	}
  	
  	public void SDKIsLogin()
  	{
  		// Overwrites the flag set by the login and logout callbacks with the SDK's own login
  		// state.
  		isLogin = DkPlatform.getInstance().dkIsLogined();
  	}
  	
  	
}
