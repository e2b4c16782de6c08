/*
 * Robolectric tests call MainActivity's SDK entry points against the DkPlatform singleton stub,
 * play the user's side through answerLogin, dkLogout and exitChargeCenter, and then check the
 * activity's fields, its toasts and the arguments the platform recorded. The platform is one
 * shared static instance, so each test starts from whatever user and listeners the previous test
 * left, unless launch clears them first.
 */
package com.valnovia.dtm.dk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.duoku.platform.DkPlatform;
import com.duoku.platform.DkPlatformSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	DkPlatform platform = DkPlatform.getInstance();
	MainActivity activity;

	@Before
	public void launch() {
		// The logout listener is cleared before dkLogout, so clearing the previous test's uid and
		// sessionId does not call back into that test's activity.
		platform.dkSetOnUserLogoutListener(null);
		platform.dkLogout(null);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * SDKLogin must come first because answerLogin calls the listener that dkLogin stored; "1"
	 * logs in with session "s1", while null keeps no user and reports 1106.
	 */
	void login(String uid) {
		activity.SDKLogin();
		platform.answerLogin(uid, "s" + uid);
	}

	@Test
	public void launchKeepsScreenOnWithoutSdkSetup() {
		// The platform is pointed at the activity before the application's onCreate, so the checks
		// below show that onCreate left that context in place.
		platform.init(activity, null);
		((myApplication) RuntimeEnvironment.getApplication()).onCreate();
		// Runs anything posted to the main looper before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(activity, platform.context);
		assertSame(activity, activity.ctx);
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertTrue(activity.onCreateOptionsMenu(null));
	}

	@Test
	public void backPassesThroughWhileAnSdkScreenIsOpen() {
		activity.SDKLogin();
		assertTrue(activity.isCanCancel);
		// Cleared between calls so each of SDKLogin and SDKPay must set it on its own.
		activity.isCanCancel = false;
		activity.SDKPay();
		assertTrue(activity.isCanCancel);
		activity.isCanCancel = false;
		activity.SDKSwitchAccount();
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
	}

	@Test
	public void initSdkSetsUpThePlatform() {
		WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		// The MAC is set on the shadow WifiInfo and handed back to WifiManager so InitSDK reads it
		// into HostMac.
		shadowOf(info).setMacAddress("0a:1b:2c:3d:4e:5f");
		shadowOf(wifi).setConnectionInfo(info);
		activity.InitSDK();
		shadowOf(Looper.getMainLooper()).idle();
		DkPlatformSettings settings = platform.settings;
		assertSame(activity, platform.context);
		assertEquals("ONLINE_Game YOUR_APP_ID YOUR_APP_KEY YOUR_APP_SECRET", settings.gameCategory + " " + settings.appid + " " + settings.appkey + " " + settings.appSecret);
		assertEquals(DkPlatformSettings.SCREEN_ORIENTATION_PORTRAIT, platform.orientation);
		assertEquals("0a:1b:2c:3d:4e:5f", activity.HostMac);
	}

	@Test
	public void loginStoresTheAccount() {
		login("1");
		assertEquals("欢迎回来~1", ShadowToast.getTextOfLatestToast());
		assertEquals("1 s1 true false", activity.userID + " " + activity.sessionID + " " + activity.isLogin + " " + activity.isCanCancel);
	}

	@Test
	public void cancelledLoginStoresNothing() {
		login(null);
		assertEquals("取消登录", ShadowToast.getTextOfLatestToast());
		// The two IDs are joined without a separator; the result is empty only when both are empty
		// strings, because a null would print as "null".
		assertEquals(" false false", activity.userID + activity.sessionID + " " + activity.isLogin + " " + activity.isCanCancel);
	}

	@Test
	public void isLoginFollowsThePlatform() {
		login("2");
		// Forced false so that only SDKIsLogin, reading dkIsLogined, can set it back.
		activity.isLogin = false;
		activity.SDKIsLogin();
		assertTrue(activity.isLogin);
	}

	@Test
	public void payOpensTheChargeCentreWithTheOrder() {
		activity.GUID = "g7";
		activity.needPayCoins = 25;
		activity.NotID = "n";
		activity.SDKPay();
		// The expected amount is 2 for 25 coins at rate 10.
		assertEquals("10 元宝 g7 2 n", platform.rate + " " + platform.coinName + " " + platform.orderId + " " + platform.amount + " " + platform.extInfo);
		// Closing the charge centre reports doOrderCheck(false, orderId), after which isCanCancel
		// is expected to be cleared.
		platform.exitChargeCenter();
		assertFalse(activity.isCanCancel);
	}

	@Test
	public void logoutOnTheAccountScreenClearsTheUser() {
		login("3");
		activity.SDKSwitchAccount();
		// launch left no logout listener, so clearing the user here depends on one the activity
		// registered itself.
		platform.dkLogout(activity);
		assertEquals(" false", activity.userID + activity.sessionID + " " + activity.isLogin);
	}

	@Test
	public void logoutEndsTheLogin() {
		login("4");
		activity.SDKLogout();
		// SDKIsLogin re-reads the platform after SDKLogout.
		activity.SDKIsLogin();
		assertFalse(activity.isLogin);
	}
}
