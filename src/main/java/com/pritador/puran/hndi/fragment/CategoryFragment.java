/*
 * Shows the list of titles for one category, "Jyotirling" or "ShivKatha", taken from string array
 * resources, and opens a DetailFragment for the tapped row through MainActivity's static
 * navigation helpers. The category is stored in the arguments bundle under "category", and
 * onCreateView reads it back from there. The adapter is rebuilt on every view creation and resume.
 * Each view creation also advances the ad counter it shares with DetailFragment and shows a banner
 * only when online.
 */
package com.pritador.puran.hndi.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pritador.puran.hndi.Adapter.ListAdapter;
import com.pritador.puran.hndi.R;
import com.pritador.puran.hndi.activity.MainActivity;
import com.pritador.puran.hndi.utils.Utils;

/**
 * Lint's ValidFragment check is silenced because of the one-argument constructor; the framework
 * re-creates fragments through the empty constructor, which is why the category also goes into the
 * arguments.
 */
@SuppressLint("ValidFragment")
public class CategoryFragment extends Fragment {
    TextView tvNodata;
    ListView listView;
    private String selectCategory;


    public CategoryFragment() {
    }

    public CategoryFragment(String cat) {
        selectCategory = cat;
        Bundle args = new Bundle();
        args.putString("category", cat);
        setArguments(args);
    }

    /**
     * Static, so every CategoryFragment instance shares it; it holds the titles last loaded by
     * setAdapter and is read by the click listener to label the detail screen.
     */
    public static String[] Array;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.category_fragment, container, false);
        ctx = getActivity();
        // Requires arguments to be set, so a fragment built with the empty constructor and no
        // bundle fails here.
        selectCategory = getArguments().getString("category");

        listView = view.findViewById(R.id.listView);
        tvNodata = view.findViewById(R.id.tvNodata);
        setAdapter();

        ShowFull();
        LinearLayout banner1 = view.findViewById(R.id.banner1);
        if (Utils.isOnline(getActivity())) {
            banner1.setVisibility(View.VISIBLE);
            Utils.BannerAdLoad(0, banner1, getActivity());
        } else {
            banner1.setVisibility(View.GONE);
        }


        return view;
    }

    Context ctx;

    private void setAdapter() {
        // Any other category leaves Array as a previous call set it.
        if (selectCategory.equals("Jyotirling")) {
            Array = getResources().getStringArray(R.array.Jyotirling);
        } else if (selectCategory.equals("ShivKatha")) {
            Array = getResources().getStringArray(R.array.ShivKatha);
        }

        ListAdapter adapter = new ListAdapter(ctx, Array);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position is passed on as the index into the matching detail text array,
                // and Array[position] becomes the title.
                MainActivity.currentFragment = new DetailFragment(position, selectCategory);
                MainActivity.makeFragmentVisibleNew(MainActivity.currentFragment, Array[position]);
                MainActivity.isBackFlag = true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here puts this category's titles back into the shared static Array after
        // another instance may have replaced them.
        setAdapter();
    }

    /**
     * Alternates on the shared MainActivity.count: count 0 becomes 1 with no ad, count 1 shows the
     * full-screen ad and resets to 0, so every second call across both fragments shows one.
     */
    private void ShowFull() {
        if (MainActivity.count == 1) {
            Utils.ShowFullAds(ctx);
            MainActivity.count = 0;
        } else {
            MainActivity.count++;
        }
    }
}
