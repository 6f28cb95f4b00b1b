/*
 * Lists one exam's stored scores. It reads the exam id from the intent and splits the database's
 * '#'-separated summary into score and time pairs. Slots holding 999 or text that is not a number
 * are skipped. A summary line shows the count of scores and an average that DbAdapter gets
 * separately. Pressing back closes the screen.
 */
package com.tellenix.exam;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.tellenix.R;
import com.tellenix.database.DbAdapter;
import com.tellenix.enumerate.PageSet;
import com.tellenix.ui.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的成绩
 * The scores of one exam (extra "MyRankSelectID" = its id, the MemCurIndex DataBaseType): the
 * seven score slots CreditOne..Seven with their times (999 = no score), and their average.
 */
public class RankingByCredit extends BaseActivity implements View.OnClickListener {

    private static final int NO_CREDIT = 999;

    private int selectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking);

        // A missing extra gives id 0, and the queries run with that id.
        selectId = getIntent().getIntExtra("MyRankSelectID", 0);

        ((TextView) findViewById(R.id.titlebar_title)).setText(PageSet.MyRank.getStr());
        ((ImageButton) findViewById(R.id.titlebar_button_back)).setOnClickListener(this);

        List<String> rows = loadCredits();
        TextView summary = (TextView) findViewById(R.id.tv_ranking_summary);
        // rows comes back empty both when there is no summary and when every slot is skipped.
        if (rows.isEmpty()) {
            summary.setText("暂无成绩");
        } else {
            // The average comes from DbAdapter.getAverageCredit, not from rows, so it can count
            // scores that rows leaves out.
            summary.setText("共" + rows.size() + "次成绩，平均分：" + DbAdapter.getAverageCredit(this, selectId));
        }

        ListView listView = (ListView) findViewById(R.id.lv_ranking);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
    }

    /**
     * One row per stored score: "score分    time". The summary reads "#c1#t1#…#c7#t7#last#".
     */
    private List<String> loadCredits() {
        List<String> rows = new ArrayList<String>();
        String summary = DbAdapter.getCreditSummary(this, selectId);
        if (summary == null || summary.length() == 0) {
            return rows;
        }
        // String.split drops trailing empty strings, so a summary that is cut short gives fewer
        // parts.
        String[] parts = summary.split("#");
        // parts[0] is the empty text before the first '#'
        for (int slot = 0; slot < 7; slot++) {
            // Slot s reads its score at 1+2s and its time at 2+2s. For example, slot 0 reads parts
            // 1 and 2, and slot 6 reads parts 13 and 14.
            int creditIndex = 1 + slot * 2;
            // When the time part is missing, this slot and all later slots are dropped.
            if (creditIndex + 1 >= parts.length) {
                break;
            }
            int credit = parseCredit(parts[creditIndex]);
            if (credit == NO_CREDIT) {
                continue;
            }
            String time = parts[creditIndex + 1];
            // The text "null" is shown as an empty time.
            if (time == null || "null".equals(time)) {
                time = "";
            }
            rows.add(credit + "分    " + time);
        }
        return rows;
    }

    /**
     * Text that does not parse, including an empty string, maps to NO_CREDIT, so that slot is
     * skipped like an unset one.
     */
    private static int parseCredit(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return NO_CREDIT;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is given this listener.
        finish();
    }
}
