/*
 * Shows one question number on an answer card, colored by the user's answer: white text on a right
 * or wrong circle when answered, and black text on the plain circle otherwise. setData must supply
 * both the topic and the TopicDoorBell before updateView runs. A click reports the topic's index
 * to the listener given through setListener.
 */
package com.tellenix.ui.viewholder;

import com.tellenix.R;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellenix.bean.TopicEntity;
import com.tellenix.bean.doorbell.TopicDoorBell;
import com.tellenix.listener.OnTopicItemSelectedListener;

public class TcardViewholder extends BaseRecyclerViewHolder {

    @Bind(R.id.tv_card_num)
    TextView mTextView;

    private TopicEntity topic;
    private TopicDoorBell doorBell;

    private OnTopicItemSelectedListener listener;

    public TcardViewholder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Returns the exam answer when the door bell is in exam mode, and the practice answer
     * otherwise.
     */
    private String getAnswer(TopicEntity topic) {
        return doorBell.isExamMode() ? topic.getMyTestAnswer() : topic.getMyPracticeAnswer();
    }

    @Override
    public void updateView() {
        // The plain circle is set first so that a reused holder does not keep an earlier right or
        // wrong background.
        mTextView.setBackgroundResource(R.drawable.circle_card_num);
        mTextView.setText(topic.getIndex()+"");
        // An empty answer and "N" in either case both count as unanswered.
        if (!TextUtils.isEmpty(getAnswer(topic)) && !getAnswer(topic).equalsIgnoreCase("N")) {
            mTextView.setTextColor(mTextView.getResources().getColor(R.color.white));

            // The comparison ignores case, so an answer "b" against a right answer "B" counts as
            // correct; the right answer must be non-null once an answer exists.
            if (topic.getRightAnswer().equalsIgnoreCase(getAnswer(topic))) //回答正确
                mTextView.setBackgroundResource(R.drawable.circle_card_num_right);
            else
                mTextView.setBackgroundResource(R.drawable.circle_card_num_wrong);

        } else {
            mTextView.setTextColor(mTextView.getResources().getColor(R.color.classic_black));
        }

    }

    public void setData(TopicEntity topic, TopicDoorBell doorBell) {
        this.topic = topic;
        this.doorBell = doorBell;
    }

    public void setListener(OnTopicItemSelectedListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.tv_card_num)
    public void onClick(){
        if (listener != null) {
            listener.onTopicItemSelected(topic.getIndex());
        }
    }
}
