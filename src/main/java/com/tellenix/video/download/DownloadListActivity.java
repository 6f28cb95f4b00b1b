/*
 * Shows the download list by adding DownloadListFragment straight into the activity's content
 * view, without a layout of its own.
 */
package com.tellenix.video.download;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.tellenix.ui.activity.base.BaseActivity;

/**
 * 下载列表页面：显示 DownloadListFragment。由视频页、我的课程和下载通知打开（额外参数 "SELECT_DOWNLOAD"
 * 为要显示的页，只有一页）。
 */
public class DownloadListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的下载");
        // After a recreation the fragment manager has already put the list back.
        if (savedInstanceState == null) {
            Fragment fragment = new DownloadListFragment();
            // The tag is the fragment's simple class name, so the fragment can be found again with
            // findFragmentByTag.
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment, DownloadListFragment.class.getSimpleName())
                    .commit();
        }
    }
}
