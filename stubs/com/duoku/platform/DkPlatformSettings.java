// Stand-in for the Duoku platform SDK's settings: it keeps what it is given.
package com.duoku.platform;

public class DkPlatformSettings {
	public static final int SCREEN_ORIENTATION_PORTRAIT = 1;

	public enum GameCategory { ONLINE_Game }

	public GameCategory gameCategory;
	public String appid, appkey, appSecret;

	public void setGameCategory(GameCategory gameCategory) { this.gameCategory = gameCategory; }

	public void setmAppid(String appid) { this.appid = appid; }

	public void setmAppkey(String appkey) { this.appkey = appkey; }

	public void setmApp_secret(String appSecret) { this.appSecret = appSecret; }
}
