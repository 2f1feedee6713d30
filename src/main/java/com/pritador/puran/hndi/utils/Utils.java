/*
 * Static helpers: a connectivity check, and two that show ads with unit names stored in
 * Preferences, key1 for the banner and key2 for the full-screen ad.
 */
package com.pritador.puran.hndi.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.LinearLayout;

import ads.Ads;

public class Utils {
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // False both when there is no active network and when one exists but is not connected.
        return network != null && network.isConnected();
    }

    public static void BannerAdLoad(int position, LinearLayout layout, Activity activity) {
        // Each call appends one more banner view, so calling twice on one layout gives two
        // children.
        layout.addView(Ads.banner(activity, Preferences.getKey1()));
    }

    public static void ShowFullAds(Context context) {
        Ads.showFullScreen(context, Preferences.getKey2());
    }
}
