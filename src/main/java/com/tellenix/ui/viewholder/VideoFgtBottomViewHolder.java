/*
 * Row holder for a video course card on the video page. setPriceData stores a price bean and an
 * image host, and updateView then draws the picture, title, learner count, current price and a
 * struck-through original price. A tap on the card opens MediaPlayActivity for that price.
 */
package com.tellenix.ui.viewholder;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.tellenix.R;
import com.tellenix.bean.VideoHomePageBean;
import com.tellenix.bean.doorbell.MediaPlayDoorBell;
import com.tellenix.mvp.presenter.activity.MediaPlayActivity;
import com.tellenix.util.StringUtils;

public class VideoFgtBottomViewHolder extends BaseRecyclerViewHolder {
    @Bind(R.id.iv_image)
    ImageView mIvImage;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_audition)
    TextView mTvAudition;
    @Bind(R.id.tv_howmuchpeople_learn)
    TextView mTvHowmuchpeopleLearn;
    @Bind(R.id.tv_origin_price)
    TextView mTvOriginPrice;
    @Bind(R.id.tv_current_price)
    TextView mTvCurrentPrice;
    @Bind(R.id.iv_send_toplic)
    ImageView mIvSendToplic;
    @Bind(R.id.ib_isHot)
    ImageView mIbIsHot;
    @Bind(R.id.rl_video_item)
    RelativeLayout mRelativeLayout;

    /**
     * Stays null until setPriceData runs. updateView draws nothing while it is null.
     */
    private VideoHomePageBean.PricesBean price;
    private String imageHost;


    public VideoFgtBottomViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Inflates the row without a parent, so layout params come from the root view's own
     * attributes.
     */
    public static VideoFgtBottomViewHolder createView(Context context) {
        View itemView = View.inflate(context, R.layout.item_videofgt_bottom_layout, null);
        return new VideoFgtBottomViewHolder(itemView);
    }

    @Override
    public void updateView() {
        if (price != null) {
            mIbIsHot.setVisibility(price.ishot() ? View.VISIBLE : View.GONE);
            // The picture URL is the host joined to the price's ad picture path. Picasso shows
            // default_video_bg while loading and on error, and fit scales the image to the view's
            // size.
            String url = imageHost + price.getAdpic();
            Picasso.with(mIvImage.getContext()).load(url).placeholder(R.drawable.default_video_bg).error(R.drawable.default_video_bg).fit().into(mIvImage);
            SpannableStringBuilder titleBuilder = new SpannableStringBuilder().append(price.getName());
            String memo = price.getMemo();
            // When the memo is non-empty it is appended as "（memo）", colored with the orange text
            // color and sized at 13dp by the span below.
            if (!TextUtils.isEmpty(memo)) {
                SpannableString string = StringUtils.getColorSpannable("（" + memo + "）", mTvTitle.getResources().getColor(R.color.textColorOrange));
                string.setSpan(new AbsoluteSizeSpan(13, true), 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleBuilder.append(string);
            }
            mTvTitle.setText(titleBuilder);

            mTvHowmuchpeopleLearn.setText(price.getClickNum() + "人在线学习");
            // A price of 0 hides the current price but keeps its space (INVISIBLE). The original
            // price below is still drawn, as ￥0.0.
            if (price.getPrice() != 0) {
                mTvCurrentPrice.setText("￥" + price.getPrice());
                mTvCurrentPrice.setVisibility(View.VISIBLE);
            } else {
                mTvCurrentPrice.setVisibility(View.INVISIBLE);
            }
            // A missing discount of 0 is replaced by 80 and written back into the price bean. This
            // also avoids dividing by zero in the next line.
            price.setDiscount(price.getDiscount() == 0 ? 80 : price.getDiscount());
            // The original price is the current price divided by discount/100. For example, a
            // price of 99 with a discount of 80 gives 99 / 0.8 = 123.75.
            double discount = price.getPrice() / ((price.getDiscount() * 1.F) / 100);
            long roundOriginPrice = Math.round(discount);
            // The rounded long is multiplied and divided by 10.0, which only turns it into a
            // double: 124 becomes "￥124.0".
            SpannableString originString = new SpannableString("￥" + roundOriginPrice * 10.0 / 10.0d);
            originString.setSpan(new StrikethroughSpan(), 0, originString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvOriginPrice.setText(originString);
        }
    }

    /**
     * Must be called before updateView and before any tap, since both read these fields.
     */
    public void setPriceData(VideoHomePageBean.PricesBean pricesBean, String imageHost) {
        price = pricesBean;
        this.imageHost = imageHost;
    }

    /**
     * Builds the same price-based bell as the course listeners, without a category or video info.
     * view.getContext() must be an Activity.
     */
    @OnClick(R.id.rl_video_item)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_video_item:
                MediaPlayDoorBell bell = new MediaPlayDoorBell();
                bell.setLocalPlay(false)
                        .setPriceId("" + price.getId())
                        .setPrice(price.getPrice())
                        .setProduceName(price.getName())
                        .setCouldBuyOnPhone(price.isGoumai());
                MediaPlayActivity.start((Activity) view.getContext(), bell);
                break;
        }
    }
}
