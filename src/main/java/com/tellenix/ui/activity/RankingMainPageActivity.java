/*
 * Reads the exam results from the database, parses each into an int array and sorts them best
 * score first. It then builds a list row for each, in the same order, so a tapped position gives
 * the matching record and the exam type passed on as "MyRankSelectID".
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
import com.tellenix.database.DbAdapter;
import com.tellenix.enumerate.PageSet;
import com.tellenix.exam.RankingByCredit;
import com.tellenix.ui.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 我的排名
 * The exam results kept in MyRanking ("#type#credit#time" rows), best score first; a row opens
 * that exam's scores (RankingByCredit, extra "MyRankSelectID" = its type).
 */
public class RankingMainPageActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * One MyRanking row: the exam (DataBaseType), its score and the time it was taken.
     */
    private final List<int[]> records = new ArrayList<int[]>();
    /**
     * Display text for each record, built after sorting so that row i and records.get(i) are the
     * same exam.
     */
    private final List<String> rows = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking);

        ((TextView) findViewById(R.id.titlebar_title)).setText(PageSet.MyRank.getStr());
        ((ImageButton) findViewById(R.id.titlebar_button_back)).setOnClickListener(this);

        // Loading runs first because the summary text counts the rows it builds.
        loadRanking();
        TextView summary = (TextView) findViewById(R.id.tv_ranking_summary);
        summary.setText(rows.isEmpty() ? "暂无考试成绩" : "共" + rows.size() + "次考试成绩");

        ListView listView = (ListView) findViewById(R.id.lv_ranking);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener(this);
    }

    private void loadRanking() {
        records.clear();
        rows.clear();
        // A null list leaves both lists empty, and the screen then shows the no-results summary.
        List<String> list = DbAdapter.getRankingList(this);
        if (list == null) {
            return;
        }
        List<String> times = new ArrayList<String>();
        for (String record : list) {
            // "#type#credit#time"
            String[] parts = record.split("#", 4);
            // A row with fewer than three parts has no score and is skipped.
            if (parts.length < 3) {
                continue;
            }
            try {
                int type = Integer.parseInt(parts[1].trim());
                int credit = Integer.parseInt(parts[2].trim());
                // The third element is an index into times, which stays in load order while
                // records is re-sorted; the time is added only after both numbers parse, so the
                // index matches.
                records.add(new int[]{type, credit, times.size()});
                // A missing time or the text "null" shows as empty.
                times.add(parts.length > 3 && !"null".equals(parts[3]) ? parts[3] : "");
            } catch (NumberFormatException e) {
                // a row without a number is left out
            }
        }
        // Collections.sort keeps equal scores in database order.
        Collections.sort(records, new RankingCreditComparator());
        for (int i = 0; i < records.size(); i++) {
            int[] record = records.get(i);
            // Rows are numbered from 1 after sorting, so the best score is "1.".
            rows.add((i + 1) + ".  试卷" + record[0] + "    " + record[1] + "分    " + times.get(record[2]));
        }
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, RankingByCredit.class);
        // The position indexes records directly, because rows were built in the sorted order of
        // records.
        intent.putExtra("MyRankSelectID", records.get(position)[0]);
        startActivity(intent);
    }
}
