/*
 * Shows a web page in a BrowserFragment below a toolbar. launch puts a Broswer2DoorBell into the
 * intent under its class's simple name. onCreate binds the views, reads that extra back under the
 * same key, and then setupContent titles the toolbar and adds a fragment for the door bell's url
 * into fl_content.
 */
package com.tellenix.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellenix.bean.doorbell.Broswer2DoorBell;
import com.tellenix.R;
import com.tellenix.ui.activity.base.BaseActivity;
import com.tellenix.ui.fragment.BrowserFragment;

/**
 * 增加toolbar
 *
 ** @see  BrowserActivity
 */
public class Browser2Activity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.fl_content)
    FrameLayout mFrameLayout;
    private Broswer2DoorBell doorBell;

    /**
     * Leaves doorBell null when there is no intent or no extra under that key; setupContent
     * dereferences it, so setupContent must run after this method.
     */
    private void readIntentExtras(){
        Intent intent = getIntent();
        if (null != intent) {
            doorBell = (Broswer2DoorBell) intent
                    .getSerializableExtra(Broswer2DoorBell.class.getSimpleName());
        }
    }

    public static void launch(Activity activity,Broswer2DoorBell doorBell){
        Intent intent = new Intent(activity,Browser2Activity.class);
        intent.putExtra(Broswer2DoorBell.class.getSimpleName(), doorBell);
        activity.startActivity(intent);
    }

    private void setupContent() {
        initToolbar();
        // 标题为空时显示默认标题
        mToolbar.setTitle(TextUtils.isEmpty(doorBell.getTitle())?"详情" : doorBell.getTitle());
        BrowserFragment fragment = BrowserFragment.newInstance(doorBell.getUrl(),true);
        // The fragment is added under a tag equal to its class's simple name, and commit schedules
        // the transaction rather than running it at once.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content,fragment,fragment.getClass().getSimpleName()).commit();
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationOnClickListener(new ToolbarBackClickListener(this));
        mToolbar.setNavigationContentDescription("返回");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser2);
        ButterKnife.bind(this);
        readIntentExtras();
        setupContent();
    }
}
