/*
 * Header for the news page: a search entry, a horizontally scrolling channel list with page dots,
 * and a headline strip. The constructor only inflates view_news_fgt_top; nothing is wired until
 * setData stores the channels, bean and base path and calls setupViews. setupViews attaches the
 * layout manager and NewsChannelAdapter before building the dots, because the dot count comes from
 * the layout manager's item count. The dot row listens to list scrolling through
 * IndicatorScrollListener, and setIndicatorSelect lights one dot.
 */
package com.tellenix.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tellenix.R;
import com.tellenix.bean.NewsFgtBean;
import com.tellenix.bean.NewsFgtBean$ChannelsBean;
import com.tellenix.ui.view.ButtonsRecyclerView;
import com.tellenix.ui.view.HeadLine;
import com.tellenix.util.LogUtils;

import java.util.ArrayList;

/**
 * 新闻页面顶部视图
 */

public class NewsFgtTopLayout extends RelativeLayout {
    ArrayList<NewsFgtBean$ChannelsBean> channels = new ArrayList<>();
    String basePath;

    ButtonsRecyclerView recyclerView;
    NewsFgtBean newsBean;


    NewsFgtTopLayout$AverageLinearLayoutManager layoutManager;

    private LinearLayout indicatorContainer;
    private ArrayList<ImageView> indicatorViews = new ArrayList<>();

    public NewsFgtTopLayout(Context context) {
        this(context, null);
    }

    public NewsFgtTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        View contentView = View.inflate(getContext(), R.layout.view_news_fgt_top, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Later lookups use findViewById on this layout, which searches this inflated content.
        addView(contentView, layoutParams);
    }

    /**
     * 设置视图
     */
    private void setupViews() {

        findViewById(R.id.searchContainer).setOnClickListener(new NewsSearchClickListener(this));

        recyclerView = (ButtonsRecyclerView) findViewById(R.id.rvChannels);
        //设置水平滚动布局

        layoutManager = new NewsFgtTopLayout$AverageLinearLayoutManager(this, getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Must come before setupIndicators: getItemCount reports the adapter's count and would be
        // 0 without it.
        recyclerView.setAdapter(new NewsChannelAdapter(this));

        setupIndicators();

        HeadLine tvHeadline = (HeadLine) findViewById(R.id.tvHeadline);
        // Reads newsBean, so setData must assign it before calling setupViews.
        tvHeadline.setData(newsBean.getHeadline(), newsBean.getBasepath());
        tvHeadline.setOnHeadLineClickListener(new NewsItemClickListener(this));
    }

    /**
     * 新闻频道指示器
     */
    private void setupIndicators() {
        indicatorContainer = (LinearLayout) findViewById(R.id.llIndicator);
        // Clearing first keeps repeated setData calls from stacking extra dots.
        indicatorContainer.removeAllViews();
        indicatorViews.clear();

        // One dot per group of four channels, rounded up: 9 channels give (9 + 3) / 4 = 3 dots, 8
        // give 2, and 0 give none.
        for (int index = 0; index < (layoutManager.getItemCount() + 3) / 4; index++) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(7, 0, 7, 5);
            imageView.setLayoutParams(params);

            indicatorContainer.addView(imageView);
            indicatorViews.add(imageView);

            int resId = index == 0 ? R.drawable.slide_indicator_pilot : R.drawable.slide_indicator_check;
            imageView.setImageResource(resId);
        }

        recyclerView.addOnScrollListener(new IndicatorScrollListener(this));
    }

    private void bindScrollListener() {
        recyclerView.addOnScrollListener(new ChannelScrollListener(this));
    }

    public void setData(NewsFgtBean newsBean, String basePath) {
        channels.clear();
        // The elements are copied into this list, so later changes to the bean's own list do not
        // reach channels.
        channels.addAll(newsBean.getChannels());
        this.newsBean = newsBean;
        this.basePath = basePath;
        setupViews();
    }

    /***
     * 设置指示器切换
     */
    public void setIndicatorSelect(int index) {
        try {
            for (int i = 0; i < indicatorViews.size(); i++) {
                ImageView iconView = indicatorViews.get(i);
                // An index outside the range leaves every dot unselected.
                if (i == index) {
                    iconView.setImageResource(R.drawable.slide_indicator_pilot);
                } else {
                    iconView.setImageResource(R.drawable.slide_indicator_check);
                }
            }
        } catch (Exception e) {
            LogUtils.logException(getClass().getSimpleName(), e);
        }
    }
}
