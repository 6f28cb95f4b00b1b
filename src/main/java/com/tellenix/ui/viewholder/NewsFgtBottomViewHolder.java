/*
 * Renders one news item in a RecyclerView row: an optional image, title, date, description, read
 * count and type icon. Clicking the row opens the news detail screen. inflate builds a holder from
 * its own layout; callers then call setData and updateView.
 */
package com.tellenix.ui.viewholder;

import com.tellenix.R;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.tellenix.bean.NewsFgtBean;
import com.tellenix.bean.doorbell.NewsDetailDoorBell;
import com.tellenix.ui.activity.NewsDetailActivity;

public class NewsFgtBottomViewHolder extends BaseRecyclerViewHolder {
    @Bind(R.id.item_exlv_my_course_child_iv_image)
    ImageView mIvImage;
    @Bind(R.id.txt_title)
    TextView mTvTitle;
    @Bind(R.id.item_news_fgt_txt_content)
    TextView mTvDesc;
    @Bind(R.id.item_news_fgt_txt_time)
    TextView mTvDate;
    @Bind(R.id.item_news_fgt_iv_type)
    ImageView mIvType;
    @Bind(R.id.rl_item_news_fgt)
    RelativeLayout mRlItemNewsFgt;
    @Bind(R.id.item_news_fgt_txt_scanning)
    TextView mTvComments;

    /**
     * Set through setData and possibly null, in which case updateView renders almost nothing.
     */
    private NewsFgtBean.NewsItemBean news;
    private String imageHost;

    public NewsFgtBottomViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * The layout is inflated without a parent view, and the holder binds its fields to that new
     * view.
     */
    public static NewsFgtBottomViewHolder inflate(Context context) {
        View view = View.inflate(context, R.layout.item_news_fgt_bottom, null);
        NewsFgtBottomViewHolder newsFgtBottomViewHolder = new NewsFgtBottomViewHolder(view);
        return newsFgtBottomViewHolder;
    }

    @Override
    public void updateView() {

        //first , init view
        mTvDesc.setText("");

        if (news == null) {
            return;
        }

        // Host and image path are joined as they are, with no separator added.
        String imgUrl = imageHost + news.getImg();

        // An empty or null image path hides the image view instead of loading anything.
        if (TextUtils.isEmpty(news.getImg())) {
            mIvImage.setVisibility(View.GONE);
        } else {
            mIvImage.setVisibility(View.VISIBLE);

            Picasso.with(mIvImage.getContext()).load(imgUrl).error(R.drawable.bg_default_1_1)
                    .placeholder(R.drawable.bg_default_1_1).fit()
                    .into(mIvImage);
        }

        mTvTitle.setText(news.getTitle());
        mTvDate.setText(news.getPdate());
        String desc = news.getDescription();
        // An empty description falls back to the title, so the line is filled whenever a title
        // exists.
        if (TextUtils.isEmpty(desc))
            desc = news.getTitle();
        mTvDesc.setText(desc);

        // The view count is followed by a fixed text suffix.
        mTvComments.setText(news.getViews()+"次阅读");
        // The news bean sets the type icon on the given ImageView itself.
        news.setLabenType(mIvType);
    }

    public void setData(NewsFgtBean.NewsItemBean newsItemBean, String imageHost) {
        this.news = newsItemBean;
        this.imageHost = imageHost;
    }

    @OnClick({R.id.rl_item_news_fgt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_item_news_fgt:
                // The view's context is cast to Activity, so the row must have been inflated with
                // an Activity context. The detail screen receives the image host and the news item
                // wrapped in a NewsDetailDoorBell.
                NewsDetailActivity.start((Activity) v.getContext(), new NewsDetailDoorBell(imageHost, news));
                break;
        }
    }
}
