// Stand-in for the Duoku platform SDK, a sign-in and payment service not rebuilt here. Its screens are not shown: the
// user's answers there are answerLogin, dkLogout and exitChargeCenter. It takes no payment, so orders end unpaid.
package com.duoku.platform;

import android.app.Activity;
import android.content.Context;

public class DkPlatform {
	private static final DkPlatform instance = new DkPlatform();

	public Context context;
	public DkPlatformSettings settings;
	public int orientation, rate, amount;
	public String coinName, orderId, extInfo;
	private String uid, sessionId;
	private DkProCallbackListener.OnLoginProcessListener loginListener;
	private DkProCallbackListener.OnUserLogoutLister logoutListener;
	private DkProCallbackListener.OnExitChargeCenterListener chargeListener;

	public static DkPlatform getInstance() { return instance; }

	public void init(Context context, DkPlatformSettings settings) {
		this.context = context;
		this.settings = settings;
	}

	public void dkSetScreenOrientation(int orientation) { this.orientation = orientation; }

	public void dkLogin(Activity activity, DkProCallbackListener.OnLoginProcessListener listener) { loginListener = listener; }

	public void answerLogin(String uid, String sessionId) {
		if (uid != null) {
			this.uid = uid;
			this.sessionId = sessionId;
		}
		loginListener.onLoginProcess(uid != null ? 1021 : 1106);
	}

	public String dkGetLoginUid() { return uid; }

	public String dkGetSessionId() { return sessionId; }

	public boolean dkIsLogined() { return uid != null; }

	public void dkLogout(Activity activity) {
		uid = sessionId = null;
		if (logoutListener != null) {
			logoutListener.onUserLogout();
		}
	}

	public void dkSetOnUserLogoutListener(DkProCallbackListener.OnUserLogoutLister listener) { logoutListener = listener; }

	public void dkAccountManager(Activity activity) {
	}

	public void dkUniPayForCoin(Activity activity, int rate, String coinName, String orderId, int amount, String extInfo,
			DkProCallbackListener.OnExitChargeCenterListener listener) {
		this.rate = rate;
		this.coinName = coinName;
		this.orderId = orderId;
		this.amount = amount;
		this.extInfo = extInfo;
		chargeListener = listener;
	}

	public void exitChargeCenter() { chargeListener.doOrderCheck(false, orderId); }
}
