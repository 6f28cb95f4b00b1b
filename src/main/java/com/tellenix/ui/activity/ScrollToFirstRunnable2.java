/*
 * Runnable that ClearAnswersTask2 posts to animate the topic pager back to the first question,
 * reaching the pager through the task's listener and activity.
 */
package com.tellenix.ui.activity;

//显示第一题
class ScrollToFirstRunnable2 implements Runnable {
    final ClearAnswersTask2 task;

    ScrollToFirstRunnable2(ClearAnswersTask2 task){
        this.task=task;
    }

    @Override
    public void run() {
        task.listener.activity.viewPager.setCurrentItem(0, true);
    }
}
