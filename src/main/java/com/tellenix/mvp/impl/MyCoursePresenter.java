/*
 * Loads the user's course list and keeps it in myCourseData, so later loads are answered from
 * memory until reset clears it. loadWithCallback takes the local path when data is held and the
 * remote path otherwise. The remote path fetches with a network-first cache policy and lets
 * MyCourseCallback store the parsed result, while the local path posts MyCourseUiTask to the UI
 * thread.
 */
package com.tellenix.mvp.impl;

import android.os.Bundle;

import com.tellenix.bean.MyCourseAtyBean;
import com.tellenix.callback.LoadCallback;
import com.tellenix.datasource.DataCallback;
import com.tellenix.datasource.LocalDataSource;
import com.tellenix.datasource.RemoteDataSource;
import com.tellenix.global.EverStarApplication;
import com.tellenix.mvp.impl.base.BasePresenter;
import com.tellenix.mvp.presenter.activity.MyCourseActivity;
import com.tellenix.util.CachePolicy;
import com.tellenix.util.CachedHttpClient;
import com.tellenix.util.api.ApiUrls;

public class MyCoursePresenter extends BasePresenter<MyCourseActivity> implements LocalDataSource,
        RemoteDataSource {
    /**
     * Written by MyCourseCallback and read by MyCourseUiTask; null means no courses are held.
     */
    MyCourseAtyBean myCourseData;
    public MyCoursePresenter(MyCourseActivity view) {
        super(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    /**
     * Only drops the cached network-first response for the course URL; it neither fetches nor
     * touches myCourseData.
     */
    public void loadMyCourses() {
        String url = ApiUrls.getMyCourseUrl(EverStarApplication.userInfo.getPhoneNum(), "KUAIJICONGYE");
        CachedHttpClient.getInstance(view.getApplicationContext()).removeCache(CachePolicy.NetFirst, url);
    }

    /**
     * 重置数据源：丢弃已加载的课程，下一次加载从网络获取
     */
    public void reset() {
        myCourseData = null;
    }

    /**
     * 加载课程：已有数据时直接回调，否则从网络加载
     */
    public void loadWithCallback(LoadCallback callback) {
        MyCourseLoadCallback dataCallback = new MyCourseLoadCallback(callback);
        if (myCourseData != null) {
            loadLocal(dataCallback);
        } else {
            loadRemote(dataCallback);
        }
    }

    @Override
    public void loadLocal(DataCallback callback) {
        if (callback != null) {
            //在UI线程回调已有的数据
            view.runOnUiThread(new MyCourseUiTask(this, callback));
        }
    }

    @Override
    public void loadRemote(DataCallback callback) {
        String url = ApiUrls.getMyCourseUrl(EverStarApplication
                .userInfo
                .getPhoneNum(), "KUAIJICONGYE");
        CachedHttpClient.getInstance(view.getApplicationContext()).loadWithCallback(CachePolicy.NetFirst,
                url, new MyCourseCallback(this, callback));
    }
}
