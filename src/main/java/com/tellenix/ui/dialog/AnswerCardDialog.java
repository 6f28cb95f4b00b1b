/*
 * Shows the answer card as a dialog: newInstance packs a copy of the topic list and the door bell
 * into the arguments, onViewCreated unpacks them into a five-column grid, and a cell tap comes
 * back through selectTopic. selectTopic closes the dialog and moves whichever of the two answer
 * screens opened it; any other host only sees the dialog close.
 */
package com.tellenix.ui.dialog;

import com.tellenix.R;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.tellenix.bean.TopicEntity;
import com.tellenix.bean.doorbell.TopicDoorBell;
import com.tellenix.mvp.presenter.activity.Topic3Activity;
import com.tellenix.ui.activity.Topic2Activity;
import com.tellenix.ui.adapter.TopicAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题卡
 * One numbered cell per topic, coloured by the user's answer (TopicAdapter / TcardViewholder); a
 * tap closes the card and turns the answer screen to that topic.
 */
public class AnswerCardDialog extends BaseDialogFragment {

    private static final String KEY_TOPICS = "TopicEntities";
    /**
     * Cells per row: 23 topics fill four full rows and a fifth row with three cells.
     */
    private static final int COLUMNS = 5;

    private ArrayList<TopicEntity> topics;
    private TopicDoorBell doorBell;

    public static AnswerCardDialog newInstance(List<TopicEntity> topics, TopicDoorBell doorBell) {
        Bundle bundle = new Bundle();
        AnswerCardDialog fragment = new AnswerCardDialog();
        // Copied into an ArrayList so the Bundle gets a Serializable list, whatever list type the
        // caller passed.
        bundle.putSerializable(KEY_TOPICS, new ArrayList<TopicEntity>(topics));
        bundle.putSerializable(TopicDoorBell.class.getSimpleName(), doorBell);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Drops the dialog's title bar; this must happen before the dialog's content is set, which
        // is why it is done here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dialog_answer_card, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        topics = (ArrayList<TopicEntity>) getArguments().getSerializable(KEY_TOPICS);
        doorBell = (TopicDoorBell) getArguments().getSerializable(TopicDoorBell.class.getSimpleName());

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_answer_card);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), COLUMNS));
        TopicAdapter adapter = new TopicAdapter(topics, doorBell);
        adapter.setCallback(new AnswerCardItemListener(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * @param index the topic's number on the card (1 for the first topic)
     */
    void selectTopic(int index) {
        dismiss();
        // Card numbers start at 1, so number 1 turns to page 0; 0 or less is clamped to the first
        // page.
        int position = Math.max(0, index - 1);
        Activity activity = getActivity();
        if (activity instanceof Topic3Activity) {
            ((Topic3Activity) activity).onQuestionStateChanged(position, true);
        } else if (activity instanceof Topic2Activity) {
            ((Topic2Activity) activity).setCurrentPage(position, true);
        }
    }
}
