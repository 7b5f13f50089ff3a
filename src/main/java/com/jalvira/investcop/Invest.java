/*
 * Starts Umeng analytics when the app process is created, using the app key and channel read from
 * the packaged market data, and keeps that data in a static field for other code.
 */
package com.jalvira.investcop;

import android.app.Application;

import com.umeng.analytics.MobclickAgent;
import com.jalvira.utils.Utility;

public class Invest extends Application{

    public static Utility.SourceMsg sourceMsg;

    @Override
    public void onCreate() {
        super.onCreate();
        sourceMsg = Utility.getUmengSourceMsg(this);
        MobclickAgent.UMAnalyticsConfig UMengConfig = new MobclickAgent.UMAnalyticsConfig(this ,sourceMsg.getUmengAppKey(),
                sourceMsg.getUmengChannel());
        MobclickAgent.startWithConfigure(UMengConfig);
    }
}
