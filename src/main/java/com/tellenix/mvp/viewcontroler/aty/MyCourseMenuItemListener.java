/*
 * Toolbar menu handler for the course screen. One item id opens DownloadListActivity through
 * ActivityNavigator, and every other id does nothing. It returns true in all cases, so each menu
 * click counts as handled.
 */
package com.tellenix.mvp.viewcontroler.aty;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.tellenix.util.tools.ActivityNavigator;
import com.tellenix.video.download.DownloadListActivity;

class MyCourseMenuItemListener implements Toolbar.OnMenuItemClickListener{
    final MyCourseViewConntroler controller;

    MyCourseMenuItemListener(MyCourseViewConntroler controller) {
        this.controller = controller;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case 2131690903:
                ActivityNavigator.startActivity(controller.activity,
                        DownloadListActivity.class);
                break;
            default:
                break;
        }
        return true;
    }
}
