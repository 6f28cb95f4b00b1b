/*
 * A SimpleAdapter fixed to one row layout. For each map in data, the value under from[i] is bound
 * to the view with id to[i], so the two arrays must match in length and order.
 */
package com.tellenix.util.tools;

import android.content.Context;
import android.widget.SimpleAdapter;

import com.tellenix.R;

import java.util.List;
import java.util.Map;

/**
 * List rows of the favourites / wrong set / notes list: each map's values under the given keys go
 * into the views with the given ids of the row layout activity_favorite_topic_item.
 */
public class HashMapAdapter extends SimpleAdapter {

    public HashMapAdapter(Context context, List<? extends Map<String, ?>> data, String[] from, int[] to) {
        super(context, data, R.layout.activity_favorite_topic_item, from, to);
    }
}
