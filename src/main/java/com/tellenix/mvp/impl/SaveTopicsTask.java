/*
 * Thread that batch-writes each topic's right or wrong result, only for exam sessions opened from
 * the papers screen; submitExam starts it after scoring.
 */
package com.tellenix.mvp.impl;

import com.tellenix.database.DbAdapter;

class SaveTopicsTask extends Thread {
    final TopicPlayerPresenter presenter;

    SaveTopicsTask(TopicPlayerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        // Thread.run() with no Runnable target does nothing.
        super.run();
        if (presenter.doorBell.isFromPapersActivity() && presenter.doorBell.isExamMode()) {
            DbAdapter.updateRightAndWrongBatch(presenter.getContext(), presenter.topics);
        }
    }
}
