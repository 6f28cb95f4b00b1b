/*
 * Lists the home page's price entries in a RecyclerView. Each entry is bound to a
 * VideoFgtBottomViewHolder together with the home page's basepath, and the holder then redraws
 * itself through updateView.
 */
package com.tellenix.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.tellenix.R;
import com.tellenix.bean.VideoHomePageBean;
import com.tellenix.ui.viewholder.VideoFgtBottomViewHolder;

import java.util.ArrayList;
import java.util.List;

public class VideoPricesAdapter extends BaseRecyclerAdapter {
    private VideoHomePageBean homePage;
    /**
     * The constructor copies the entries into this list once, so later changes to the bean's price
     * list do not reach the adapter or its item count.
     */
    private List<VideoHomePageBean.PricesBean> prices=new ArrayList<>();

    public VideoPricesAdapter(VideoHomePageBean homePage) {
        this.homePage=homePage;
        prices.addAll(this.homePage.getPrices());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= View.inflate(parent.getContext(), R.layout.item_video_fgt_list_rv3,null);
        return new VideoFgtBottomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoHomePageBean.PricesBean bean = prices.get(position);
        ((VideoFgtBottomViewHolder)holder).setPriceData(bean,this.homePage.getBasepath());
        ((VideoFgtBottomViewHolder)holder).updateView();
    }

    @Override
    public int getItemCount() {
        return prices.size();
    }
}
