/*
 * Makes a tap on the empty-state text show the refresh indicator and start a new first load on a
 * ThreadUtil worker thread.
 */
package com.tellenix.mvp.presenter.page;

import android.view.View;

import com.tellenix.enumerate.LoadingType;
import com.tellenix.util.ThreadUtil;

class RefreshClickListener implements View.OnClickListener {
    final BaseRefreshFragment owner;

    RefreshClickListener(BaseRefreshFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.refreshLayout.setRefreshing(true);
        ThreadUtil.execute(new PageLoadTask(owner, LoadingType.FirstLoading));
    }
}
