/*
 * Tab listener for the main screen that keeps the pager, Main2Activity and the toolbar in step
 * with the selected tab. On each selection it moves the controller's pager to the tab's position
 * without animation, tells the activity which tab is active, and asks it to rebuild the options
 * menu. The toolbar is then rebuilt for that tab: the last tab gets a scan button and an empty
 * title, and every other tab gets the home icon, the app name and no navigation click handler.
 */
package com.tellenix.mvp.viewcontroler.aty;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.tellenix.R;
import com.tellenix.mvp.impl.MainPresenter;
import com.tellenix.mvp.presenter.activity.Main2Activity;

class MainTabSelectedListener extends TabLayout.ViewPagerOnTabSelectedListener {
    final Main2Viewcontroler viewController;

    final MainPresenter presenter;

    MainTabSelectedListener(Main2Viewcontroler viewController, ViewPager viewPager, MainPresenter presenter) {
        super(viewPager);
        this.viewController = viewController;
        this.presenter = presenter;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewController.mViewpager.setCurrentItem(tab.getPosition(), false);

        ((Main2Activity) viewController.activity).selectTab(tab.getPosition());

        ((Main2Activity) viewController.activity).supportInvalidateOptionsMenu();//刷新上面的工具条

        // The last position comes from the presenter's fragment count: with four fragments, only
        // position 3 matches. ScanClickListener keeps this listener so it can reach the activity
        // later.
        if (tab.getPosition() == presenter.getFragments().size() - 1) {//最后一个标签页显示扫码按钮
            viewController.mToolbar.setNavigationIcon(R.drawable.btn_scan);
            viewController.mToolbar.setNavigationContentDescription(R.string.btn_scan_content_des);
            viewController.mToolbar.setNavigationOnClickListener(new ScanClickListener(this));
            viewController.mToolbar.setTitle("");
        } else {
            viewController.mToolbar.setNavigationIcon(R.drawable.ic_home);
            viewController.mToolbar.setTitle(R.string.app_name);
            viewController.mToolbar.setNavigationOnClickListener(null);
        }
    }
}
