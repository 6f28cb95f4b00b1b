/*
 * ProductUpdateListener for Main2Activity that hands every callback to the base class except
 * onLoaded. Because onLoaded has an empty body, whatever the base class does with a loaded
 * UserInfo never runs for this listener.
 */
package com.tellenix.ui.activity;

import com.tellenix.data.listener.ProductUpdateListener;
import com.tellenix.global.UserInfo;
import com.tellenix.mvp.presenter.activity.Main2Activity;

class MainUserInfoListener extends ProductUpdateListener {
    final Main2Activity activity;

    MainUserInfoListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onLoaded(UserInfo userInfo) {
    }

    @Override
    public void onChanged(UserInfo userInfo) {
        super.onChanged(userInfo);
    }

    @Override
    public void onFailed(UserInfo userInfo) {
        super.onFailed(userInfo);
    }

    @Override
    public void onFinished(UserInfo userInfo) {
        super.onFinished(userInfo);
    }
}
