/*
 * Robolectric tests that start the app through StartApp.launch against a local Backend stub and
 * drive its screens: home cards, list and detail, sharing, the back order, banner and full-screen
 * ads, the key request at start, and RestClient. Each test gets a fresh backend, and
 * Constants.MainUrl is pointed at it before launching, since SplashActivity posts to that URL. The
 * click, clickItem and back helpers idle the main looper after acting, so fragment transactions
 * and posted work finish before the assertions.
 */
package com.pritador.puran.hndi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pritador.puran.hndi.activity.MainActivity;
import com.pritador.puran.hndi.utils.Constants;
import com.pritador.puran.hndi.utils.Preferences;
import com.pritador.puran.hndi.utils.https.RestClient;
import com.sun.net.httpserver.HttpServer;

import backend.Backend;

import org.json.JSONStringer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private HttpServer backend;
    private String url;
    private Activity main;

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the system pick a free port, read back from getAddress below.
        backend = Backend.start(0, "stubs/apps.properties");
        Constants.MainUrl = "http://127.0.0.1:" + backend.getAddress().getPort() + "/";
        url = Constants.MainUrl + Constants.GetApplication_Copy;
    }

    @After
    public void stopBackend() {
        backend.stop(0);
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        // Without idling, the fragment commit from the click stays queued and the new screen's
        // views are not yet there.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ListView list() {
        return main.findViewById(R.id.listView);
    }

    private void clickItem(int position) {
        // Fires the list's item click listener as if row position were tapped, with no view for
        // the row.
        list().performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void back() {
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String item(int array, int position) {
        return main.getResources().getStringArray(array)[position];
    }

    @Test
    public void startReachesHomeWithBothCards() throws Exception {
        main = StartApp.launch();
        assertTrue(main instanceof MainActivity);
        assertEquals(main.getString(R.string.app_name), main.getTitle());
        assertNotNull(main.findViewById(R.id.cvJyotirling));
        assertNotNull(main.findViewById(R.id.cvShivKatha));
    }

    @Test
    public void cardOpensItsListAndItemItsDetail() throws Exception {
        main = StartApp.launch();
        click(R.id.cvJyotirling);
        main.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // A fresh launch runs MainActivity.onCreate again, which resets the static back flags left
        // by the first click.
        main = StartApp.launch();
        click(R.id.cvJyotirling);
        assertEquals("Jyotirling", main.getTitle());
        // The list holds 12 rows, and its last row shows entry 11 of R.array.Jyotirling.
        assertEquals(12, list().getCount());
        assertEquals(item(R.array.Jyotirling, 11), list().getItemAtPosition(11));

        clickItem(2);
        assertEquals(item(R.array.Jyotirling, 2), main.getTitle());
        assertEquals(item(R.array.jyotiListArray, 2), ((TextView) main.findViewById(R.id.tvVidhi)).getText().toString());
        // The detail screen must survive being recreated without throwing.
        main.recreate();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shareStartsChooserWithItemAndAppLink() throws Exception {
        main = StartApp.launch();
        click(R.id.cvShivKatha);
        clickItem(1);
        click(R.id.ivShare);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the story, three blank-line breaks, then the Play Store link built
        // from the package name.
        assertEquals(item(R.array.storylistArray, 1) + "\n\n\nApp Link:- https://play.google.com/store/apps/details?id=com.pritador.puran.hndi",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backGoesDetailListHomeOut() throws Exception {
        main = StartApp.launch();
        click(R.id.cvShivKatha);
        clickItem(0);
        // The detail sets checkerFragmentBack to 2, so this back rebuilds the ShivKatha list
        // titled "Shiv Katha"; the next back sees isBackFlag and shows home; the third finds both
        // cleared and finishes.
        back();
        assertEquals("Shiv Katha", main.getTitle());
        assertEquals(item(R.array.ShivKatha, 2), list().getItemAtPosition(2));
        back();
        assertNotNull(main.findViewById(R.id.cvJyotirling));
        assertFalse(main.isFinishing());
        back();
        assertTrue(main.isFinishing());
    }

    @Test
    public void bannerShowsOnlineAndIsGoneOffline() throws Exception {
        main = StartApp.launch();
        ViewGroup banner = main.findViewById(R.id.banner1);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());

        // With no active network, Utils.isOnline is false for the next screen, whose banner the
        // test then expects to be gone.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(R.id.cvJyotirling);
        assertEquals(View.GONE, main.findViewById(R.id.banner1).getVisibility());
    }

    @Test
    public void fullScreenAdComesOnEverySecondScreen() throws Exception {
        main = StartApp.launch();
        // count is static and outlives earlier tests in this process, so it is reset here: the
        // list screen makes it 1 with no ad, the detail screen 2 with one.
        MainActivity.count = 0;
        click(R.id.cvJyotirling);
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        clickItem(0);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void splashStoresTheBackendKeysAndTheBannerShowsKey1() throws Exception {
        main = StartApp.launch();
        // These are the values stubs/apps.properties gives this package, stored by
        // SplashActivity.getKeys before MainActivity opens.
        assertEquals("banner-unit-1 full-screen-unit-2 unit-3 unit-4",
                Preferences.getKey1() + " " + Preferences.getKey2() + " " + Preferences.getKey3() + " " + Preferences.getKey4());
        TextView ad = (TextView) ((ViewGroup) main.findViewById(R.id.banner1)).getChildAt(0);
        assertEquals("Ad banner-unit-1", ad.getText().toString());
    }

    @Test
    public void failedKeyRequestKeepsTheStoredKeys() throws Exception {
        Preferences.setKey1("stored");
        // With nothing listening, the request fails and getKeys stores nothing, so the value set
        // above survives and the app still reaches MainActivity.
        backend.stop(0);
        main = StartApp.launch();
        assertTrue(main instanceof MainActivity);
        assertEquals("stored", Preferences.getKey1());
    }

    @Test
    public void restClientPostsAndGetsBodiesAndReturnsEmptyWhenNothingListens() throws Exception {
        JSONStringer data = new JSONStringer().object().key(Constants.package_name).value("com.pritador.puran.hndi").endObject();
        String reply = RestClient.getInstance().postRequestToServer(url, data);
        assertTrue(reply, reply.contains("\"key1\":\"banner-unit-1\""));
        // The backend answers 405 to anything but POST, so this overload without data sends
        // another method.
        assertEquals("{\"code\":405,\"message\":\"POST only\"}", RestClient.getInstance().postRequestToServer(url));
        backend.stop(0);
        // Once the backend is stopped, the connection is refused and the client returns "" instead
        // of throwing.
        assertEquals("", RestClient.getInstance().postRequestToServer(url));
    }
}
