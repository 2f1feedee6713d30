/*
 * Shows the splash layout and loads the Devanagari typeface into a public static field. It then
 * fetches the app's ad keys from the backend on a background thread, and opens MainActivity and
 * finishes. Opening MainActivity is posted back to the UI thread only after getKeys returns,
 * whether or not keys were stored.
 */
package com.pritador.puran.hndi.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;

import com.pritador.puran.hndi.R;
import com.pritador.puran.hndi.utils.Constants;
import com.pritador.puran.hndi.utils.Preferences;
import com.pritador.puran.hndi.utils.https.RestClient;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class SplashActivity extends Activity {
    public static Typeface custom_font;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        // Loaded on the UI thread before the worker starts, so the field is set by the time
        // MainActivity opens.
        custom_font = Typeface.createFromAsset(getAssets(), "Lohit-Devanagari.ttf");
        // The blocking network request stays off the UI thread; the thread needs no handle since
        // it only runs once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                getKeys();
                // startActivity and finish must run on the UI thread, hence the hop back after the
                // request.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        finish();
                    }
                });
            }
        }).start();
    }

    /**
     * Asks the backend for this app's keys and stores them; a reply without data, or "" when the
     * request fails, leaves the stored keys as they were.
     */
    private void getKeys() {
        try {
            JSONStringer data = new JSONStringer().object()
                    .key(Constants.package_name).value(getPackageName())
                    .key(Constants.app_name).value(getString(R.string.app_name))
                    .endObject();
            String reply = RestClient.getInstance().sendPostReq(Constants.MainUrl + Constants.GetApplication_Copy, data);
            // new JSONObject("") throws JSONException, so a failed request ends in the catch
            // below; a reply whose data is missing or not an object gives null instead.
            JSONObject keys = new JSONObject(reply).optJSONObject(Constants.data);
            if (keys != null) {
                // getString throws when a key is absent, so a reply lacking one still stores the
                // keys before it.
                Preferences.setKey1(keys.getString(Constants.key1));
                Preferences.setKey2(keys.getString(Constants.key2));
                Preferences.setKey3(keys.getString(Constants.key3));
                Preferences.setKey4(keys.getString(Constants.key4));
            }
        } catch (JSONException e) {
            // Only the log records the failure; the splash still moves on to MainActivity.
            Log.e("SplashActivity", "No keys: " + e.getMessage());
        }
    }
}
