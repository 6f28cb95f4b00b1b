/*
 * Shows an answer card: a table of numbered cells, five per row and one per topic, each colored by
 * whether the user's answer matches the right one. It also shows the total, answered, unanswered
 * and correct counts. start stores the settings and topic list in static fields, and onCreate
 * reads them to size and build the grid, so the screen depends on being opened through start.
 */
package com.tellenix.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.tellenix.R;
import com.tellenix.bean.TopicEntity;
import com.tellenix.exam.ExamConfig;

import java.util.List;

/**
 * @Description 答题卡界面，Activity模式（已废弃）
 */
@Deprecated
public class TcardActivity extends Activity {
    /**
     * 答题卡每一个cell显示的对象
     */
    private TextView cellTextView;

    private TextView titleView, unansweredView, answeredView, correctView, totalView;
    /**
     * 总题数
     */
    public static int questionCount = ExamConfig.TOPIC_COUNT;

    private ImageButton backButton;

    /**
     * 答题模式设置，examMode为true时取考试答案，否则取练习答案
     */
    private static TopicSettings examMode;
    private static List<TopicEntity> topics;

    List<TopicEntity> topicList;

    /**
     * These counters start at 0 once per instance and buildCardGrid only adds to them, so the grid
     * is built once per instance.
     */
    int correctCount = 0, answeredCount = 0;
    private View cellView;

    private TableLayout gridLayout;

    /**
     * 获取用户答案
     */
    private String getUserAnswer(TopicEntity curTopic) {
        String userAnswer = "";
        if (examMode.examMode)
            userAnswer = curTopic.getMyTestAnswer();
        else
            userAnswer = curTopic.getMyPracticeAnswer();

        return userAnswer;
    }

    /**
     * 直接使用静态对象进行传值
     */
    public static void start(Activity activity, TopicSettings settings, List<TopicEntity> topicList) {
        Intent intent = new Intent(activity, TcardActivity.class);
        // The static fields are set right after the launch request. onCreate runs later on the
        // main thread, so it sees them when start is called from that thread.
        activity.startActivityForResult(intent, 0);
        examMode = settings;
        topics = topicList;
    }

    public void buildCardGrid() {
        gridLayout = (TableLayout) findViewById(R.id.tcard_grid);
        gridLayout.setStretchAllColumns(true);
        int count = questionCount;// 题目总数

        // The row count is the topic count divided by 5, rounded up: 23 topics give 4 full rows
        // plus one, so 5 rows.
        int rowNo = (count % 5 > 0) ? (count / 5 + 1) : (count / 5 + 0);// 行数
        for (int i = 0; i < rowNo; i++) {
            TableRow choiceRow = new TableRow(this);
            for (int j = 0; j < 5; ++j) {
                cellView = LayoutInflater.from(this).inflate(R.layout.card_cell, null);
                cellTextView = (TextView) cellView.findViewById(R.id.labelItem);
                // Cells past the last topic are still inflated and added, blank and without a
                // listener, so the final row keeps five columns. With 23 topics, the last row
                // shows 21, 22, 23 and two blanks.
                if (j + 1 + i * 5 <= count) {
                    cellTextView.setText("" + (i * 5 + j + 1));
                    // 未作答时默认背景
                    cellTextView.setBackgroundResource(R.drawable.tcard_cell_default);

                    /**
                     * 根据对/错来修改边框
                     */
                    if (getUserAnswer(topicList.get(i * 5 + j)).compareTo("") != 0 && getUserAnswer(topicList.get(i * 5 + j)).compareTo("N") != 0) {
                        // A topic counts as answered when its answer is neither empty nor "N". It
                        // counts as correct only when that answer equals the right answer as a
                        // string.
                        ++answeredCount;
                        if (topicList.get(i * 5 + j).getRightAnswer().compareTo(getUserAnswer(topicList.get(i * 5 + j))) == 0) {
                            cellTextView.setBackgroundResource(R.drawable.tcard_cell_blue);// 改变边框为蓝色
                            cellTextView.setTextColor(Color.parseColor("#ffffff"));// 字体为白色
                            ++correctCount;
                        } else {
                            cellTextView.setBackgroundResource(R.drawable.tcard_cell_red);// 改变边框为红色
                            cellTextView.setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                    // topicId is the zero-based index into topicList, one less than the number
                    // shown in the cell.
                    final int topicId = i * 5 + j;
                    cellView.setOnClickListener(new TcardItemClickListener(this, topicId));
                }
                choiceRow.addView(cellView);
            }
            gridLayout.addView(choiceRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT));
            // The summary texts are rewritten after every row, so they hold the final counts once
            // the last row is added.
            totalView.setText(String.valueOf(questionCount));
            answeredView.setText(String.valueOf(answeredCount));
            unansweredView.setText(String.valueOf(questionCount - answeredCount));
            correctView.setText(String.valueOf(correctCount));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tcard);
        backButton = (ImageButton) findViewById(R.id.btn_back);
        backButton.setOnClickListener(new TcardCloseListener(this));
        // topics must already be set by start. The grid is sized from it, not from the configured
        // default.
        questionCount = topics.size();
        titleView = (TextView) findViewById(R.id.title_name);
        titleView.setText("答题卡");
        answeredView = (TextView) findViewById(R.id.answered);
        unansweredView = (TextView) findViewById(R.id.unanswered);
        correctView = (TextView) findViewById(R.id.correct);
        totalView = (TextView) findViewById(R.id.total);
        topicList = topics;
        buildCardGrid();// 给答题卡使用cell填充grid

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
