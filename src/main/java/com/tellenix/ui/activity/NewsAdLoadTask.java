/*
 * Loads the ad attached to the news item shown in NewsDetailActivity and places it in the
 * activity's ad area. In the background it fetches the item's news-detail JSON, network first, and
 * parses it into a NewsDetailBean. On the UI thread the bean's adtype picks the view: a course
 * price card for COURSE or a banner for AD. Any failure leaves the ad area untouched: no JSON, a
 * bad parse, an unknown adtype, or adInfo of the wrong type.
 */
package com.tellenix.ui.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.tellenix.bean.NewsDetailBean;
import com.tellenix.bean.VideoHomePageBean;
import com.tellenix.enumerate.AdType;
import com.tellenix.ui.viewholder.VideoFgtBottomViewHolder;
import com.tellenix.ui.widget.BannerItemView;
import com.tellenix.util.api.ApiUrls;
import com.tellenix.util.CachePolicy;
import com.tellenix.util.CachedHttpClient;
import com.tellenix.util.LogUtils;

class NewsAdLoadTask extends AsyncTask {
    final NewsDetailActivity activity;

    NewsAdLoadTask(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The item's id is turned into a string by concatenation before it goes into the request
        // URL.
        String api = ApiUrls.newsDetailUrl("KUAIJICONGYE",
                activity.doorBell.getNewsItem().getId() + "");

        CachedHttpClient client = CachedHttpClient.getInstance(activity.getApplicationContext());

        String json = client.loadString(CachePolicy.NetFirst, api);

        // data stays null for empty JSON or a parse exception, and onPostExecute then does
        // nothing.
        NewsDetailBean data = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                data = NewsDetailBean.objectFromData(json);
            } catch (Exception e) {
                LogUtils.logException(this.getClass(), e);
            }
        }
        return data;
    }

    @Override
    protected void onPostExecute(Object result) {
        View view = null;
        if (result != null) {
            NewsDetailBean data = (NewsDetailBean) result;
            AdType adtype;
            try {
                // valueOf throws for a null or unknown name, and the early return leaves the ad
                // area as it was.
                adtype = AdType.valueOf(data.getAdtype());
            } catch (Exception e) {
                LogUtils.logException(this.getClass(), e);
                return;
            }
            switch (adtype) {
                case COURSE:
                    try {
                        // COURSE expects adInfo to be a PricesBean; a cast or build failure is
                        // logged and view stays null.
                        VideoHomePageBean.PricesBean adInfo = (VideoHomePageBean.PricesBean) data.getAdInfo();
                        VideoFgtBottomViewHolder holder = VideoFgtBottomViewHolder.createView(activity.context);
                        holder.setPriceData(adInfo, data.getBasepath());
                        holder.updateView();
                        view = holder.itemView;
                    } catch (Exception e) {
                        LogUtils.logException(this.getClass(), e);
                    }
                    break;
                case AD:
                    try {
                        // AD expects adInfo to be a BannerItemBean, and the banner starts its
                        // image load before its view is taken.
                        VideoHomePageBean.BannerItemBean adInfo = (VideoHomePageBean.BannerItemBean) data.getAdInfo();
                        BannerItemView viewHolder = new BannerItemView(activity.context);
                        viewHolder.setData(adInfo, data.getBasepath());
                        viewHolder.loadImage();
                        view = viewHolder.getView();
                    } catch (Exception e) {
                        LogUtils.logException(this.getClass(), e);
                    }
                    break;
            }
            // Only a built view reveals the ad area; removeAllViews comes first, so a repeat run
            // replaces the ad instead of stacking a second one.
            if (view != null) {
                activity.mRlAdArea.setVisibility(View.VISIBLE);
                activity.mTvAdTitle.setText(adtype.getDesc());
                activity.mRlAd.removeAllViews();
                activity.mRlAd.addView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            }

        }
    }
}
