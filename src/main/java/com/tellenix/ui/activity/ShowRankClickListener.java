/*
 * Click handler on the result dialog. For entrance numbers 2, 3 and 4 it opens RankingByCredit
 * with the current selectId as the MyRankSelectID extra. In every case it then dismisses the
 * result dialog and finishes the topic activity.
 */
package com.tellenix.ui.activity;

import android.content.Intent;
import android.view.View;

import com.tellenix.exam.RankingByCredit;

class ShowRankClickListener implements View.OnClickListener {

    final TopicActivity activity;

    ShowRankClickListener(TopicActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        int type= activity.doorBell.getEntranceNumber();
        if(type==2||type==3||type==4){
            Intent mIntent = new Intent();
            mIntent.putExtra("MyRankSelectID", activity.topicState.selectId);
            mIntent.setClass(activity, RankingByCredit.class);
            activity.startActivityForResult(mIntent, 0);
        }
        activity.resultDialog.dismiss();
        activity.finish();
    }
}
