/*
 * Small stand-in for the Umeng community UI library (com.umeng.commm.ui), written for this
 * project (not the vendor's code). It holds only the members this project uses.
 */
package com.umeng.commm.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.impl.CommunityFactory;

import java.util.ArrayList;

/**
 * The community's feed screen: the feed named by the "feed_id" extra and its comments, built in
 * code (the stand-in brings no resources of its own).
 */
public class FeedDetailActivity extends Activity {

    TextView headerView;
    ArrayAdapter<String> commentAdapter;
    EditText commentEdit;
    String feedId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        headerView = new TextView(this);
        root.addView(headerView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ListView listView = new ListView(this);
        commentAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                new ArrayList<String>());
        listView.setAdapter(commentAdapter);
        root.addView(listView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout inputBar = new LinearLayout(this);
        commentEdit = new EditText(this);
        inputBar.addView(commentEdit, new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        Button sendButton = new Button(this);
        sendButton.setText("发送");
        sendButton.setOnClickListener(new FeedDetailSendClickListener(this));
        inputBar.addView(sendButton);
        root.addView(inputBar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        feedId = getIntent().getStringExtra("feed_id");
        refreshComments();
    }

    /** Lists the feed's comments again. */
    void refreshComments() {
        CommunitySDK sdk = CommunityFactory.getCommSDK(getApplicationContext());
        sdk.fetchFeedComments(feedId, new FeedDetailCommentsListener(this));
    }
}
