/*
 * Persists the progress of a question session by reading a TopicPlayerPresenter's package-private
 * fields directly: the current index, the elapsed time and the answers of all topics.
 */
package com.tellenix.mvp.impl;

import android.util.Log;

import com.tellenix.database.DbAdapter;

public class SaveIndexRunnable implements Runnable {
    final TopicPlayerPresenter presenter;

    public SaveIndexRunnable(TopicPlayerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        // The writes run in order inside one try, so an exception in any of them skips the later
        // ones and is only printed.
        try {
            // Only the second argument to updateMemCurIndex differs between exam mode and the
            // other mode.
            if (presenter.doorBell.isExamMode()) {
                Log.d("SaveCurIndexToDatabase", "mPosition:" + presenter.currentIndex);
                DbAdapter.updateMemCurIndex(presenter.getContext(), presenter.doorBell.getChaperId(), 0, presenter.currentIndex + "", "");
            } else {
                Log.d("SaveCurIndexToDatabase", "mPosition:" + presenter.currentIndex);
                DbAdapter.updateMemCurIndex(presenter.getContext(), presenter.doorBell.getChaperId(),
                        12, presenter.currentIndex + "", "");
            }

            DbAdapter.updateElapseTime(presenter.getContext(), presenter.doorBell.getChaperId(), presenter.topicInfo.getElapsedTime());
            DbAdapter.saveAnswers(presenter.getContext(), presenter.topics, presenter.doorBell.getTopicMode());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
