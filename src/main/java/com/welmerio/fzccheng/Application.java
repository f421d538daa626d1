/*
 * Subclass of the Android Application that holds process-wide static values shared across screens,
 * and runs two startup hooks. When the base context is attached, which Android does before
 * onCreate, it is passed to AppInitializer. The application context is then stored in
 * ContextHolder during onCreate.
 */
package com.welmerio.fzccheng;

import pager.ContextHolder;

import startup.AppInitializer;

import startup.BaseApplication;

import android.content.Context;
import android.graphics.Bitmap;

public class Application extends BaseApplication {
    public static String userToken;
    public static String channelId;
    public static int screenWidth;
    public static int pageIndex;
    public static Bitmap launcherIcon;
    /**
     * ApprovedActivity sets this to an empty string, not null, when it is destroyed.
     */
    public static String loanPeriod;

    @Override
    public final void onCreate() {
        super.onCreate();
        ContextHolder.appContext = getApplicationContext();
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AppInitializer.init(base);
    }
}
