package com.cgs.ads;

/**
 * The ad ids of this app, filled by SplashActivity from the downloaded ad config.
 */
public class AdConfig {
    public static String appId;
    public static String splashId;
    public static String bannerId;
    public static String interstitialId;
    public static String videoId;
    public static String unifiedInterstitialId;
    public static String unifiedBannerId;
}
