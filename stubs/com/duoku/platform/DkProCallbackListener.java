// Stand-in for the Duoku platform SDK's callback types, with the ones this game uses.
package com.duoku.platform;

public interface DkProCallbackListener {
	interface OnLoginProcessListener {
		void onLoginProcess(int resultCode);
	}

	interface OnExitChargeCenterListener {
		void doOrderCheck(boolean needcheck, String orderid);
	}

	interface OnUserLogoutLister {
		void onUserLogout();
	}
}
