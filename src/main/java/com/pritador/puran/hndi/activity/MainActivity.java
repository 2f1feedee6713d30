package com.pritador.puran.hndi.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.pritador.puran.hndi.R;
import com.pritador.puran.hndi.fragment.CategoryFragment;
import com.pritador.puran.hndi.fragment.MainFragment;

/**
 * Hosts one fragment at a time; the fragments record where they are in the static flags, which
 * onBackPressed reads.
 */
public class MainActivity extends FragmentActivity {
    public static Fragment currentFragment;
    /** True while a list or a detail is shown. */
    public static boolean isBackFlag;
    /** Screens created since the last full-screen ad. */
    public static int count;
    /** The list a detail came from: 1 Jyotirling, 2 ShivKatha, 0 when no detail is shown. */
    public static int checkerFragmentBack;
    private static MainActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        activity = this;
        isBackFlag = false;
        checkerFragmentBack = 0;
        currentFragment = new MainFragment();
        makeFragmentVisibleNew(currentFragment, getString(R.string.app_name));
    }

    public static void makeFragmentVisibleNew(Fragment fragment, String label) {
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        activity.setTitle(label);
    }

    @Override
    public void onBackPressed() {
        if (checkerFragmentBack != 0) {
            boolean jyotirling = checkerFragmentBack == 1;
            checkerFragmentBack = 0;
            currentFragment = new CategoryFragment(jyotirling ? "Jyotirling" : "ShivKatha");
            makeFragmentVisibleNew(currentFragment, jyotirling ? "Jyotirling" : "Shiv Katha");
        } else if (isBackFlag) {
            isBackFlag = false;
            currentFragment = new MainFragment();
            makeFragmentVisibleNew(currentFragment, getString(R.string.app_name));
        } else {
            finish();
        }
    }
}
