/*
 * Shows the full text of one entry. The category picks the resource array, jyotiListArray or
 * storylistArray, and the tapped row's position indexes into it. The choice is also recorded in
 * MainActivity.checkerFragmentBack, and a banner loads when online. The share button sends the
 * same text plus a store link through an ACTION_SEND chooser. View creation steps the same
 * alternating ad counter as CategoryFragment.
 */
package com.pritador.puran.hndi.fragment;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritador.puran.hndi.R;
import com.pritador.puran.hndi.activity.MainActivity;
import com.pritador.puran.hndi.activity.SplashActivity;
import com.pritador.puran.hndi.utils.Utils;

/**
 * The framework re-creates fragments with the empty constructor, so position and category are also
 * kept in the arguments bundle.
 */
@SuppressLint("ValidFragment")
public class DetailFragment extends Fragment implements View.OnClickListener {
    TextView tvText;
    int currPosition;
    String category;
    private ImageView ibtnShare;
    private Boolean isFavourite = false;

    public DetailFragment() {
    }

    public DetailFragment(int position, String category) {
        currPosition = position;
        this.category = category;
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("category", category);
        setArguments(args);
    }

    Context ctx;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.detail_fragment, container, false);
        ctx = getActivity();
        // Position and category are read back from arguments rather than the fields, so the values
        // survive re-creation.
        currPosition = getArguments().getInt("position");
        category = getArguments().getString("category");

        init(view);
        ShowFull();
        // Uses a font held statically on SplashActivity.
        tvText.setTypeface(SplashActivity.custom_font);
        if (category.equals("Jyotirling")) {
            String[] arrayJyotirling = getResources().getStringArray(R.array.jyotiListArray);
            // The position comes straight from the title list, so the title array and this detail
            // array must be in the same order, and this array must be at least as long.
            tvText.setText(arrayJyotirling[currPosition]);
            // Records which category is on screen in a static MainActivity field: 1 for
            // Jyotirling, 2 for ShivKatha.
            MainActivity.checkerFragmentBack = 1;
        } else if (category.equals("ShivKatha")) {
            String[] arrayShivKatha = getResources().getStringArray(R.array.storylistArray);
            tvText.setText(arrayShivKatha[currPosition]);
            MainActivity.checkerFragmentBack = 2;
        }

        return view;
    }

    private void init(View view) {
        tvText = view.findViewById(R.id.tvVidhi);
        ibtnShare = view.findViewById(R.id.ivShare);

        LinearLayout llytAddView = view.findViewById(R.id.llytAddView);
        if (Utils.isOnline(getActivity())) {
            llytAddView.setVisibility(View.VISIBLE);
            Utils.BannerAdLoad(0, llytAddView, getActivity());
        } else {
            llytAddView.setVisibility(View.GONE);
        }

        ibtnShare.setOnClickListener(this);
    }

    /**
     * Same two-step counter as in CategoryFragment, shared through MainActivity.count.
     */
    private void ShowFull() {
        if (MainActivity.count == 1) {
            Utils.ShowFullAds(ctx);
            MainActivity.count = 0;
        } else {
            MainActivity.count++;
        }
    }

    @Override
    public void onClick(View v) {
        // Compares by identity, because only the share icon registers this listener.
        if (v == ibtnShare) {
            Share();
        }
    }

    private void Share() {
        String ShareDetail = null;
        // Re-reads the resource array to rebuild the text shown on screen.
        if (category.equals("Jyotirling")) {
            String[] arrayJyotirling = getResources().getStringArray(R.array.jyotiListArray);
            ShareDetail = arrayJyotirling[currPosition] + "\n\n";
        } else if (category.equals("ShivKatha")) {
            String[] arrayShivKatha = getResources().getStringArray(R.array.storylistArray);
            ShareDetail = arrayShivKatha[currPosition] + "\n\n";
        }

        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            shareIntent.setType("text/*");
            // The entry is followed by two newlines from above and one more here, so three line
            // breaks separate it from the store link built from this app's package name.
            shareIntent.putExtra(Intent.EXTRA_TEXT, ShareDetail + "\nApp Link:- https://play.google.com/store/apps/details?id=" + ctx.getPackageName());
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The chooser lets the user pick a target. If no activity can handle it,
            // ActivityNotFoundException is caught and nothing happens.
            startActivity(Intent.createChooser(shareIntent, "share via"));
        } catch (ActivityNotFoundException e) {

        }
    }

}
