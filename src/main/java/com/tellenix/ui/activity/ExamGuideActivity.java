/*
 * Lists the exam guide's sections in a plain ListView backed directly by SECTIONS. A tap passes
 * the chosen title to the list screen, and the title bar's back button closes this screen.
 */
package com.tellenix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.tellenix.R;
import com.tellenix.enumerate.PageSet;
import com.tellenix.ui.activity.base.BaseActivity;

/**
 * 考试指南
 * The four guide sections; each opens its list of pages (ExamGuideListActivity, extra
 * "ItemtextView" = the section title).
 */
public class ExamGuideActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * The section titles; ExamGuideListActivity and BrowserActivity pick the page folder by them.
     */
    static final String[] SECTIONS = {"考试大纲", "考前必读", "考点速记", "考试经验"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same layout serves ExamGuideListActivity, which looks up the same title, back button
        // and list ids.
        setContentView(R.layout.activity_exam_guide);

        ((TextView) findViewById(R.id.titlebar_title)).setText(PageSet.ExamGuide.getStr());
        ((ImageButton) findViewById(R.id.titlebar_button_back)).setOnClickListener(this);

        ListView listView = (ListView) findViewById(R.id.lv_exam_guide);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, SECTIONS));
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so any call closes the screen.
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, ExamGuideListActivity.class);
        // The position indexes SECTIONS directly because the adapter shows that same array in
        // order. The "ItemtextView" key must match what ExamGuideListActivity reads.
        intent.putExtra("ItemtextView", SECTIONS[position]);
        startActivity(intent);
    }
}
