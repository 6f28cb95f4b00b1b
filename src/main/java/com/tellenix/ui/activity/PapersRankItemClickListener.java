/*
 * Opens the ranked questions at the tapped row through static ExamConfig fields and a door bell.
 * Which of the two ranking lists was tapped is found by comparing the row's adapter with the
 * activity's first adapter.
 */
package com.tellenix.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.tellenix.bean.doorbell.TopicDoorBell;
import com.tellenix.enumerate.PageSet;
import com.tellenix.enumerate.TopicMode;
import com.tellenix.exam.ExamConfig;
import com.tellenix.mvp.presenter.activity.Topic3Activity;

/**
 * Opens the ranked questions at the tapped one. ExamConfig.legacyStatus (and the door bell's
 * sourceId) tells the question loader which list: 0 the most often wrong (first page), else the
 * most often collected.
 */
class PapersRankItemClickListener implements AdapterView.OnItemClickListener {

    final PapersRankActivity activity;

    PapersRankItemClickListener(PapersRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapters are compared by identity: only adapter1 gives 0; any other adapter gives 1.
        ExamConfig.legacyStatus = parent.getAdapter() == activity.adapter1 ? 0 : 1;
        // Both the counter and the maximum are set to the TopicRank page value, so the question
        // screen's limit matches the ranking list.
        ExamConfig.itemCounter = PageSet.TopicRank.getValue();
        ExamConfig.MAX_ITEM_COUNT = PageSet.TopicRank.getValue();
        // The tapped position is the last argument, so the questions open at that row; practice
        // mode is used.
        TopicDoorBell doorBell = new TopicDoorBell(0, PageSet.TopicRank.getValue(),
                TopicMode.Practice, false, position);
        doorBell.setSourceId(ExamConfig.legacyStatus);
        Topic3Activity.start(activity, doorBell);
    }
}
