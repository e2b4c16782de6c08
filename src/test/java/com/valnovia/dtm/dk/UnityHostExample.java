/*
 * Runs the calls a game script makes, in order, against MainActivity and the DkPlatform stub, and
 * prints the activity's fields after each step instead of asserting. The stub's answerLogin,
 * exitChargeCenter and dkLogout stand in for the user's actions on the SDK screens.
 */
package com.valnovia.dtm.dk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.duoku.platform.DkPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The game scripts' part: mvn -q test -Dtest=UnityHostExample
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
	MainActivity activity;

	/**
	 * Logs the fields the game reads back after each step.
	 */
	void print(String step) {
		System.out.println(step + ": userID=" + activity.userID + " sessionID=" + activity.sessionID + " isLogin=" + activity.isLogin + " HostMac=" + activity.HostMac);
	}

	@Test
	public void run() {
		DkPlatform platform = DkPlatform.getInstance();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.InitSDK();
		shadowOf(Looper.getMainLooper()).idle();
		print("InitSDK");
		activity.SDKLogin();
		// This must come after SDKLogin, which registers the listener that answerLogin calls.
		platform.answerLogin("10001", "s-10001");
		print("SDKLogin");
		activity.SDKIsLogin();
		print("SDKIsLogin");
		activity.GUID = "order-1";
		activity.needPayCoins = 60;
		activity.NotID = "player-1";
		activity.SDKPay();
		// Closing the charge centre leaves the order unpaid.
		platform.exitChargeCenter();
		print("SDKPay, " + platform.amount + platform.coinName);
		activity.SDKSwitchAccount();
		// Logs out from the account screen, then SDKLogout runs on an already cleared user.
		platform.dkLogout(activity);
		print("SDKSwitchAccount, logout there");
		activity.SDKLogout();
		activity.SDKIsLogin();
		print("SDKLogout");
	}
}
