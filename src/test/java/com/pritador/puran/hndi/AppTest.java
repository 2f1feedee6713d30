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
import android.widget.ListView;
import android.widget.TextView;

import com.pritador.puran.hndi.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private Activity main;

    private void click(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ListView list() {
        return (ListView) main.findViewById(R.id.listView);
    }

    private void clickItem(int position) {
        list().performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String[] array(int id) {
        return main.getResources().getStringArray(id);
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
        assertEquals("Jyotirling", main.getTitle());
        String[] titles = array(R.array.Jyotirling);
        assertEquals(12, list().getAdapter().getCount());
        assertEquals(titles[11], list().getAdapter().getItem(11));

        clickItem(2);
        assertEquals(titles[2], main.getTitle());
        TextView text = (TextView) main.findViewById(R.id.tvVidhi);
        assertEquals(array(R.array.jyotiListArray)[2], text.getText().toString());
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
        assertEquals(array(R.array.storylistArray)[1] + "\n\n\nApp Link:- https://play.google.com/store/apps/details?id=com.pritador.puran.hndi",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backGoesDetailListHomeOut() throws Exception {
        main = StartApp.launch();
        click(R.id.cvShivKatha);
        clickItem(0);
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Shiv Katha", main.getTitle());
        assertEquals(array(R.array.ShivKatha)[2], list().getAdapter().getItem(2));

        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.findViewById(R.id.cvJyotirling));
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void bannerShowsOnlineAndIsGoneOffline() throws Exception {
        main = StartApp.launch();
        View banner = main.findViewById(R.id.banner1);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("Ad", ((TextView) ((android.view.ViewGroup) banner).getChildAt(0)).getText().toString());

        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(R.id.cvJyotirling);
        assertEquals(View.GONE, main.findViewById(R.id.banner1).getVisibility());
    }

    @Test
    public void fullScreenAdComesOnEverySecondScreen() throws Exception {
        main = StartApp.launch();
        MainActivity.count = 0;
        click(R.id.cvJyotirling);
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        clickItem(0);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
