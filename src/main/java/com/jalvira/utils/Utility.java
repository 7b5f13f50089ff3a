/*
 * Static helpers for the app: a network availability check, reading the Umeng app key and channel
 * from the packer market string, and prefixing a scheme onto bare URLs. The market string is
 * parsed as JSON into a SourceMsg, and a fixed default SourceMsg is returned when reading or
 * parsing fails.
 */
package com.jalvira.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.mcxiaoke.packer.helper.PackerNg;

import org.json.JSONObject;

public final class Utility{
	private static final String TAG = "Utility";

	/**
	 * 网络是否可用 
	 */
	public static boolean isNetworkConnected(Context ctx) {
		// A null context reports no network instead of throwing.
		if (ctx == null) {
			return false;
		}
		// Any exception from the service lookup is logged and reported as no network.
		try {
			ConnectivityManager manager = (ConnectivityManager) ctx.getApplicationContext()
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (manager != null) {
				NetworkInfo info = manager.getActiveNetworkInfo();
				if (info != null && info.isAvailable()) {
					return true;
				} else {
					return false;
				}
			}
		} catch (Exception e) {
			Log.v(TAG, e.toString());
		}
		return false;
	}

	public static SourceMsg getUmengSourceMsg(Context context){
		try {
			String apkMarket = PackerNg.getMarket(context);
			SourceMsg sourceMsg = new SourceMsg();
			// The market string must be a JSON object; optString yields an empty string for any
			// missing key.
			sourceMsg.fromJson(new JSONObject(apkMarket));
			Log.v(TAG, sourceMsg.toString());
			return sourceMsg;

		} catch (Exception e) {
			Log.e(TAG, "getUmengSourceMsg failed!", e);
		}

		// Reached on any failure, such as absent market data or invalid JSON, so callers always
		// get a non-null SourceMsg, but its app key is null.
		return new SourceMsg("site.example", "官网", null);
	}
	
	public static class SourceMsg{
		String url;
		String umengChannel;
		String umengAppKey;
		
		private boolean restored = false;
		
		public SourceMsg() {
		}
		
		public SourceMsg(String url, String umengChannel, String umengAppKey) {
			this.url = url;
			this.umengChannel = umengChannel;
			this.umengAppKey = umengAppKey;
		}
		
		public void fromJson(JSONObject jsonObject){
			setUrl(jsonObject.optString("url"));
			setUmengAppKey(jsonObject.optString("umengAppKey"));
			setUmengChannel(jsonObject.optString("umengChannel"));
		}
		
		public String getUrl() {
			return url;
		}
		
		public void setUrl(String url) {
			this.url = url;
		}
		public String getUmengChannel() {
			return umengChannel;
		}

		public String getUmengAppKey() {
			return umengAppKey;
		}
		
		public void setUmengChannel(String umengChannel) {
			this.umengChannel = umengChannel;
		}
		
		public void setUmengAppKey(String umengAppKey) {
			this.umengAppKey = umengAppKey;
		}

		@Override
		public String toString() {
			return "SourceMsg{" +
					"url='" + url + '\'' +
					", umengChannel='" + umengChannel + '\'' +
					", umengAppKey='" + umengAppKey + '\'' +
					", restored=" + restored +
					'}';
		}
	}

	/**
	 * 给URL补充http://头
	 */
	public static String fillUrl(String url){
		if(!url.startsWith("http://") && !url.startsWith("https://")){
			url = "http://" + url;
		}
		return url;
	}
}
