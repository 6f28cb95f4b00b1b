/*
 * Supplies the topic pay screen's parts to BuyStatusView: the inflated bottom layout, the price
 * data fetched over HTTP, and the UI setup once that data is in. loadData stores the parsed price
 * and its describes on the activity, where onLoadSuccess and the order runnable later read them. A
 * response that Code.isSuccess rejects makes loadData return null, and the error text shown is the
 * buy-VIP hint.
 */
package com.tellenix.ui.activity;

import com.tellenix.R;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.tellenix.bean.Code;
import com.tellenix.bean.TopicPriceBean;
import com.tellenix.ui.view.BuyStatusView;
import com.tellenix.util.api.ApiUrls;
import com.tellenix.util.CachePolicy;
import com.tellenix.util.CachedHttpClient;
import com.tellenix.util.LogUtils;

class TopicPayPageLoader extends BuyStatusView {
    final TopicPayActivity activity;

    TopicPayPageLoader(TopicPayActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public View createContentView() {
        View payBottomView = View.inflate(activity.context, R.layout.activity_topic_pay_bottom, null);
        // Binds onto activity.context using views found in the layout just inflated, before that
        // layout is returned.
        ButterKnife.bind(activity.context, payBottomView);
        return payBottomView;
    }

    @Override
    public Object loadData() {
        String priceUrl = ApiUrls.getUrl("KUAIJICONGYE");
        String jsonStr = CachedHttpClient.getInstance(activity.getApplicationContext()).loadString(CachePolicy.NetFirst, priceUrl);
        if (!Code.isSuccess(jsonStr)) {
            return null;
        }
        activity.priceBean = TopicPriceBean.objectFromData(jsonStr);
        activity.describes = activity.priceBean.getPrice().getDescribes();
        return activity.priceBean;
    }


    @Override
    public void onLoadSuccess() {
        try {
            activity.mPayTitle.setText("成为VIP用户");
            activity.mPayContent.setText("只需支付98元即可获取本软件全套题库");
            // Tabs are inserted at fixed indices 0 to 4, so tabViews keeps the order in which the
            // five views are listed here.
            activity.tabViews.add(0, activity.mPracticeText);
            activity.tabViews.add(1, activity.mSimulationText);
            activity.tabViews.add(2, activity.mHighTestText);
            activity.tabViews.add(3, activity.mOverYearText);
            activity.tabViews.add(4, activity.mTopicRankText);
            activity.startEntranceAnimations();
            activity.updatePriceText();
        } catch (Exception e) {
            LogUtils.logException(getClass(), e);
        }
    }

    @Override
    public CharSequence getErrorMessage() {
        return getResources().getString(R.string.need_buy_vip_hint);
    }
}
