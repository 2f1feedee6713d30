/*
 * Shows each string of the given array as one row inflated from R.layout.list_item, whose root
 * must be a TextView for ArrayAdapter to fill it.
 */
package com.pritador.puran.hndi.Adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.pritador.puran.hndi.R;

/** One row a title. */
public class ListAdapter extends ArrayAdapter<String> {
    public ListAdapter(Context context, String[] titles) {
        super(context, R.layout.list_item, titles);
    }
}
