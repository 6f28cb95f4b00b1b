/*
 * Shows a recharge screen where five tab labels each pick a price description and a pay button
 * starts an order. onCreate sets the layout, configures the toolbar and adds a TopicPayPageLoader
 * into the pager container. startEntranceAnimations animates the tabs in and loads
 * selectAnimation, which selectTab later plays on the chosen tab. selectTab reads priceBean,
 * describes and tabViews by tab index, so those lists must line up with the TAB_ constants. Any
 * exception selectTab hits is logged rather than thrown.
 */
package com.tellenix.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hanks.htextview.HTextView;
import com.tellenix.R;
import com.tellenix.bean.TopicPriceBean;
import com.tellenix.ui.activity.base.BaseActivity;
import com.tellenix.ui.widget.DialogHelper;
import com.tellenix.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 软件充值
 */
public class TopicPayActivity extends BaseActivity {
    /**
     * Tab indexes are used as positions in both tabViews and describes; for example, tapping the
     * over-year label calls selectTab(3), which reads describes.get(3).
     */
    private static final int TAB_PRACTICE = 0;
    private static final int TAB_SIMULATION = 1;
    private static final int TAB_HIGH_TEST = 2;
    private static final int TAB_OVER_YEAR = 3;
    private static final int TAB_TOPIC_RANK = 4;
    boolean animating;
    Animation selectAnimation;
    TopicPriceBean priceBean;
    List<TopicPriceBean.Describe> describes;
    @Bind(R.id.tv_over_year)
    TextView mOverYearText;
    @Bind(R.id.tv_simulation)
    TextView mSimulationText;
    @Bind(R.id.tv_high_test)
    TextView mHighTestText;
    @Bind(R.id.tv_topic_rank)
    TextView mTopicRankText;
    @Bind(R.id.tv_practice)
    TextView mPracticeText;
    @Bind(R.id.tv_pay_content)
    TextView mPayContent;
    @Bind(R.id.htv_pay_title)
    HTextView mPayTitle;
    @Bind(R.id.tv_pay)
    TextView mPayText;
    /**
     * Starts at -1 so the first selectTab call never matches and always applies a tab; lastIndex
     * remembers which tab may still be animating.
     */
    private int selectedIndex = -1;
    private int lastIndex = 0;
    ArrayList<TextView> tabViews = new ArrayList<TextView>();

    /**
     * The loader view is added only when the pager container exists in the layout; otherwise
     * nothing is attached.
     */
    private void attachOverlayView() {
        TopicPayPageLoader uiCallback = new TopicPayPageLoader(this, mContext);
        FrameLayout layout = (FrameLayout) findViewById(R.id.fl_pager_container);
        if (layout != null)
            layout.addView(uiCallback);
    }


    /**
     * The pay text is refreshed even when the same tab is tapped again, because that happens
     * before the early return. When switching tabs while animating is set, the previous tab's
     * animation is cleared first so that two tabs do not scale at once. A garbage collection is
     * requested after every call, including calls that logged an exception.
     */
    private void selectTab(int index) {
        try {
            updatePriceText();
            if (selectedIndex != index && animating) {
                tabViews.get(lastIndex).clearAnimation();
            }
            if (selectedIndex == index) return;
            tabViews.get(index).startAnimation(selectAnimation);
            mPayTitle.a(describes.get(index).getName());
            mPayContent.setText(describes.get(index).getDesc());
            selectedIndex = index;
            lastIndex = index;
        } catch (Exception e) {
            LogUtils.logException(getClass(), e);
        }
        System.gc();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayShowTitleEnabled(false);
        }
        if (toolbar != null) {
            toolbar.setTitleTextColor(Color.WHITE);
            toolbar.setTitle("软件充值");
            toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
            toolbar.setNavigationOnClickListener(new TopicPayCloseClickListener(this));
            toolbar.setNavigationContentDescription("返回");
        }
    }

    /**
     * Each tab label gets its own entrance animation. selectAnimation is also loaded here with
     * TopicPayAnimationListener, and the practice label's animation carries
     * TopicPayChainAnimationListener, so this must run before selectTab expects an animation to
     * play.
     */
    final void startEntranceAnimations() {
        Animation overYearAnimation = AnimationUtils.loadAnimation(this, 2130968604);
        Animation highTestTextAnimation = AnimationUtils.loadAnimation(this, R.anim.abc_grow_fade_in_from_bottom);
        Animation practiceTextAnimation = AnimationUtils.loadAnimation(this, 2130968605);
        Animation topicRankTextAnimation = AnimationUtils.loadAnimation(this, R.anim.abc_slide_in_bottom);
        Animation simulationTextAnimation = AnimationUtils.loadAnimation(this, R.anim.abc_slide_in_top);
        selectAnimation = AnimationUtils.loadAnimation(this, R.anim.pay_enter_scale);
        selectAnimation.setAnimationListener(new TopicPayAnimationListener(this));
        practiceTextAnimation.setAnimationListener(new TopicPayChainAnimationListener(this));
        mOverYearText.startAnimation(overYearAnimation);
        mHighTestText.startAnimation(highTestTextAnimation);
        mTopicRankText.startAnimation(topicRankTextAnimation);
        mSimulationText.startAnimation(simulationTextAnimation);
        mPracticeText.startAnimation(practiceTextAnimation);
    }

    /**
     * A discount of 0 or 100 counts as no discount, and only the price is formatted. Any other
     * value turns the integer percentage into a fraction, so 85 becomes 0.85F, which is formatted
     * together with the price in the discount string.
     */
    final void updatePriceText() {
        TopicPriceBean.PriceBean priceBean2 = priceBean.getPrice();
        if (priceBean2.getDiscount() != 0 && priceBean2.getDiscount() != 100) {
            float discount = (float) priceBean2.getDiscount() * 1.0F / 100.0F;
            String orderText = String.format(getString(R.string.pay_with_discount_front), Float.valueOf(discount), Double.valueOf(priceBean2.getPrice()));
            mPayText.setText(orderText);
        } else {
            String orderText = String.format(getString(R.string.pay_with_discount_not_front), Double.valueOf(priceBean2.getPrice()));
            mPayText.setText(orderText);
        }
    }

    @OnClick({R.id.tv_over_year, R.id.tv_simulation, R.id.tv_high_test, R.id.tv_topic_rank, R.id.tv_practice, R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_over_year:
                selectTab(TAB_OVER_YEAR);
                break;
            case R.id.tv_simulation:
                selectTab(TAB_SIMULATION);
                break;
            case R.id.tv_high_test:
                selectTab(TAB_HIGH_TEST);
                break;
            case R.id.tv_topic_rank:
                selectTab(TAB_TOPIC_RANK);
                break;
            case R.id.tv_practice:
                selectTab(TAB_PRACTICE);
                break;
            // Paying does not create the order directly; the runnable is passed to
            // DialogHelper.runIfLoggedIn together with the context.
            case R.id.tv_pay:
                DialogHelper.runIfLoggedIn(mContext, new TopicPayOrderRunnable(this));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_pay);
        initToolbar();
        attachOverlayView();
    }
}
