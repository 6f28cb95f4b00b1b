/*
 * Runnable that passes the activity's whole topic list to DbAdapter.updateRightAndWrongBatch in
 * one call; an exception is printed and goes no further.
 */
package com.tellenix.ui.activity;

import com.tellenix.database.DbAdapter;

/**
 * 缓存答题数据到DB的任务
 */
class SaveTopicRunnable implements Runnable{

    final TopicActivity activity;

    SaveTopicRunnable(TopicActivity activity){
        this.activity=activity;
    }

    @Override
    public void run() {
        try {
            DbAdapter.updateRightAndWrongBatch(activity.getApplicationContext(), activity.topics);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
