/*
 * Binds topic entities to card rows in a RecyclerView, giving each card the shared door-bell
 * object and a listener that relays selections to a callback set through setCallback.
 */
package com.tellenix.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.tellenix.R;
import com.tellenix.bean.TopicEntity;
import com.tellenix.bean.doorbell.TopicDoorBell;
import com.tellenix.listener.OnTopicItemSelectedListener;
import com.tellenix.ui.viewholder.TcardViewholder;

import java.util.List;

public class TopicAdapter extends BaseRecyclerAdapter {

    private final List<TopicEntity> topics;
    private final TopicDoorBell doorBell;
    /**
     * Package-visible so TopicCallbackForwarder can read it; it stays null until setCallback is
     * called.
     */
    OnTopicItemSelectedListener callback;


    public TopicAdapter(List<TopicEntity> topics, TopicDoorBell doorBell2) {
        this.topics = topics;
        this.doorBell = doorBell2;
    }

    public void setCallback(OnTopicItemSelectedListener callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TcardViewholder h = (TcardViewholder) holder;
        h.setData(topics.get(position), doorBell);
        h.updateView();
        // A fresh forwarder is attached on each bind; because it reads the adapter's callback when
        // fired, setCallback may be called before or after rows are bound.
        h.setListener(new TopicCallbackForwarder(this));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View tcardView = View.inflate(parent.getContext(), R.layout.fgt_topic_item, null);
        return new TcardViewholder(tcardView);
    }


}
