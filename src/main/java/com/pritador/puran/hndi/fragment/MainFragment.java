/*
 * Home screen with two cards, each leading to one category list. A tap builds a CategoryFragment
 * with the category key and hands it to MainActivity.makeFragmentVisibleNew with a display label.
 * It then sets MainActivity.isBackFlag. A banner loads when the device is online.
 */
package com.pritador.puran.hndi.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pritador.puran.hndi.R;
import com.pritador.puran.hndi.activity.MainActivity;
import com.pritador.puran.hndi.utils.Utils;

/**
 * Lint's ValidFragment check is silenced because of the one-argument constructor.
 */
@SuppressLint("ValidFragment")
public class MainFragment extends Fragment implements View.OnClickListener {
    CardView cvJyotirling , cvShivKatha;
    String[] Array;

    private String isFavourite;

    public MainFragment() {
    }

    public MainFragment(String isFavouriteMainList) {
        isFavourite = isFavouriteMainList;
    }

    Context ctx;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment, container, false);
        ctx = getActivity();

        cvJyotirling = view.findViewById(R.id.cvJyotirling);
        cvShivKatha = view.findViewById(R.id.cvShivKatha);

        LinearLayout banner1 = view.findViewById(R.id.banner1);
        if (Utils.isOnline(getActivity())) {
            banner1.setVisibility(View.VISIBLE);
            Utils.BannerAdLoad(0, banner1, getActivity());
        } else {
            banner1.setVisibility(View.GONE);
        }

        cvJyotirling.setOnClickListener(this);
        cvShivKatha.setOnClickListener(this);


        return view;
    }

    @Override
    public void onClick(View view) {

        // Only the two card views register this listener, so the switch needs no default case.
        switch (view.getId()) {
            case R.id.cvJyotirling:
                // The constructor argument is the key that CategoryFragment and DetailFragment
                // compare against, so it must match exactly.
                MainActivity.currentFragment = new CategoryFragment("Jyotirling");
                MainActivity.makeFragmentVisibleNew(MainActivity.currentFragment, "Jyotirling");
                MainActivity.isBackFlag = true;
                break;
            case R.id.cvShivKatha:
                MainActivity.currentFragment = new CategoryFragment("ShivKatha");
                // The key "ShivKatha" has no space, while the label passed for display is "Shiv
                // Katha".
                MainActivity.makeFragmentVisibleNew(MainActivity.currentFragment, "Shiv Katha");
                MainActivity.isBackFlag = true;
                break;
        }
    }
}
