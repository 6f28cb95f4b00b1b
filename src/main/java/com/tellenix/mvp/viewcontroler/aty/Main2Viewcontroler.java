/*
 * Builds the main screen. The constructor sets the layout and binds the three views. bindData then
 * fills the toolbar and links a tab layout to a view pager whose pages are the presenter's
 * fragments. handleBackPress returns the pager to the first page and reports whether it was
 * already there.
 */
package com.tellenix.mvp.viewcontroler.aty;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellenix.R;
import com.tellenix.mvp.impl.MainPresenter;
import com.tellenix.mvp.presenter.activity.Main2Activity;
import com.tellenix.mvp.viewcontroler.base.BaseViewControler;
import com.tellenix.ui.adapter.MainTabPagerAdapter;
import com.tellenix.util.ToastUtil;

public class Main2Viewcontroler extends BaseViewControler<Main2Activity,MainPresenter>{
    @Bind(R.id.tablayout)
    TabLayout mTabLayout;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.viewpager)
    ViewPager mViewpager;
    public Main2Viewcontroler(@NonNull Main2Activity activity,@LayoutRes int layoutId) {
        super(activity, layoutId);
        activity.setContentView(layoutId);
        ButterKnife.bind(this,activity);
    }

    @Override
    public void bindData(MainPresenter presenter) {
        mToolbar.setTitle(R.string.app_name);
        mToolbar.setTitleTextAppearance(activity, R.style.brightactionbar_text_weight_light);
        activity.setSupportActionBar(mToolbar);
        MainTabPagerAdapter adapter=new MainTabPagerAdapter(activity.getSupportFragmentManager(),presenter.getFragments(),activity);
        mViewpager.setAdapter(adapter);
        // Keeping as many offscreen pages as the adapter has means each fragment stays alive once
        // created.
        mViewpager.setOffscreenPageLimit(adapter.getCount());
        mTabLayout.setupWithViewPager(mViewpager);
        mTabLayout.setOnTabSelectedListener(new MainTabSelectedListener(this,mViewpager,presenter));
        // Each tab's default view is replaced by the adapter's custom view for the same index.
        // getTabAt can return null, hence the check.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (null != tab) {
                tab.setCustomView(adapter.createTabView(i));
            }
        }
        //先切到最后再切回首页，使viewpager始终显示首页
        mViewpager.setCurrentItem(mTabLayout.getTabCount(), false);
        mViewpager.setCurrentItem(0, false);
    }

    /**
     * 处理返回事件
     */
    public boolean handleBackPress() {
        // This is recorded before the jump below. From page 2 it is false, the pager moves to page
        // 0 and the method returns false. A second press then finds page 0, shows the toast and
        // returns true.
        boolean butOne=mViewpager.getCurrentItem() == 0;
        //总是切换到首页; 如果当前页已是首页,则提示再按一次退出
        mViewpager.setCurrentItem(0, false);
        if (butOne) {
            ToastUtil.showToast("再按一次退出",Toast.LENGTH_SHORT);
            return true;
        }
        return false;
    }

    public View getViewPager() {
        return mViewpager;
    }
}
