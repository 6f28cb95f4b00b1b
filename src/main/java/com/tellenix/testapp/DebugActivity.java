/*
 * Test screen that fills a list of twenty labels and shows them in a vertical RecyclerView through
 * DebugAdapter, with a LoadMoreListener handed to the adapter.
 */
package com.tellenix.testapp;

import com.tellenix.R;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellenix.ui.activity.base.BaseActivity;

import java.util.ArrayList;

public class DebugActivity extends BaseActivity {

    @Bind(R.id.mRecyclerview)
    RecyclerView mRecyclerview;


    /**
     * This same list object is handed to the adapter.
     */
    ArrayList<String> items = new ArrayList<>();

    private void fillItems() {
        // Adds the labels 第0条 through 第19条, for i from 0 to 19.
        for (int i = 0; i < 20; i++) {

            items.add("第" + i + "条");
        }
    }

    private void setupRecycler() {

        DebugAdapter adapter = new DebugAdapter(this, items);

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerview.setAdapter(adapter);

        // Passes the item count, 20 here, and true to the adapter's a method.
        adapter.a(items.size(),true);

        adapter.a(new LoadMoreListener(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks up mRecyclerview in it. fillItems
        // runs before setupRecycler, so the adapter starts with all twenty items.
        setContentView(R.layout.activity_debug);
        ButterKnife.bind(this);

        fillItems();

        setupRecycler();

    }


}
