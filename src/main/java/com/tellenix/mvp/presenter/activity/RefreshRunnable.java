/*
 * Toggles the current topic's favorite state and then redraws the collect icon; Topic3Activity
 * runs it through LoginDialogHelper.runIfLogin.
 */
package com.tellenix.mvp.presenter.activity;

class RefreshRunnable implements Runnable {
    final Topic3Activity activity;

    RefreshRunnable(Topic3Activity topic3Activity) {
        activity = topic3Activity;
    }

    @Override
    public void run() {
        activity.presenter.toggleFavorite();
        activity.viewController.updateCollectState(activity.presenter);
    }
}
