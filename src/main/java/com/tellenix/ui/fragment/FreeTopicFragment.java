/*
 * Shows the free question bank as an expandable tree of sections, loaded from the chapter config
 * and titled with the total question count. Tapping a set reads a TopicRole from the tapped row. A
 * share-locked set opens a confirm dialog wired to CancelDialogListener and ShareDialogListener.
 * Every other role makes sure an exam record exists and starts TopicModeActivity. The share path
 * sets needsRefresh so that onResume redraws the list once when the fragment comes back.
 */
package com.tellenix.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.tellenix.bean.TopicRole;
import com.tellenix.bean.doorbell.TopicModeDoorBell;
import com.tellenix.bean.xml.Chapter;
import com.tellenix.bean.xml.Section;
import com.tellenix.bean.xml.TKItem;
import com.tellenix.config.ChapterLoader;
import com.tellenix.database.DbAdapter;
import com.tellenix.enumerate.PageSet;
import com.tellenix.exam.ExamConfig;
import com.tellenix.ui.activity.TopicModeActivity;
import com.tellenix.ui.adapter.ChapterTreeAdapter;
import com.tellenix.util.tools.ConfirmDialog;
import com.tellenix.ui.fragment.base.BaseListFragment;
import com.tellenix.util.LogUtils;
import com.tellenix.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class FreeTopicFragment extends BaseListFragment implements ExpandableListView.OnChildClickListener {

    private String title;
    /**
     * Read from the arguments in onCreateView and used as the entrance number when a set is
     * opened.
     */
    private PageSet pageSet;
    private boolean needsRefresh;
    /**
     * One list instance is shared with the adapter; loadSections refills it in place, so the
     * adapter always sees the current contents.
     */
    private List<Section> sections = new ArrayList<>();

    /**
     * Stores the PageSet under the "PageSet" key, which onCreateView reads back.
     */
    public static FreeTopicFragment newInstance(PageSet pageSet) {
        Bundle bundle = new Bundle();
        FreeTopicFragment fragment = new FreeTopicFragment();
        bundle.putSerializable("PageSet", pageSet);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseExpandableListAdapter createAdapter() {
        return new ChapterTreeAdapter(sections);
    }

    @Override
    protected void onSetTitle() {
        super.onSetTitle();
        getActivity().setTitle(title);
    }

    @Override
    public Object loadSections() {
        // The title holds only the bracketed count, read from the database for the FreeTopic main
        // item, not counted from the loaded sections.
        title = "（共" + DbAdapter.getTestNumByMainItem(getActivity().getApplicationContext(), PageSet.FreeTopic.getValue()) + "题）";
        try {
            // Chapters are indexed by the enum's ordinal, so the config's chapter order must
            // follow PageSet's declaration order; an index out of range lands in the catch below.
            Chapter chapter = ChapterLoader.getInstance(getActivity().getApplicationContext()).getChapters().get(PageSet.FreeTopic.ordinal());
            if (chapter != null) {
                List<Section> sectionsTmp = chapter.getSections();
                // Clearing before adding keeps earlier contents from doubling; a null chapter
                // leaves the old sections in place.
                sections.clear();
                sections.addAll(sectionsTmp);
            }
        } catch (Exception e) {
            // On failure the user sees a toast, and the method still returns whatever the list
            // already held.
            LogUtils.logException(getClass(), e);
            ToastUtil.show("ChapterInfo解析错误");
        }
        return sections;
    }

    @Override
    public CharSequence getLoadingText() {
        return "题目正在更新中";
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listView.setOnChildClickListener(this);
        listView.setChildDivider(new ColorDrawable(Color.TRANSPARENT));
        listView.setDividerHeight(0);
        listView.setBackgroundResource(2131623940);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The row must carry its TopicRole as the tag of this inner view; the row binding has to
        // set it.
        TKItem item = (TKItem) adapter.getChild(groupPosition, childPosition);
        View itemView = v.findViewById(2131690004);
        TopicRole role = (TopicRole) itemView.getTag();
        switch (role.getTopicRoleType()) {

            case Share:
                // Makes onResume redraw the list once the user returns from sharing.
                needsRefresh = true;
                String str = role.getMessage();
                final int tipicSetId = role.getTipicSetId();
                int requireShareCount = role.getRequireShareCount();
                // With requireShareCount 3 and a message of 微信, the dialog reads 分享到3个微信解锁本套试题.
                Window window = new ConfirmDialog(getActivity())
                        .setTitle("分享解锁")
                        .setMessage("分享到".concat(requireShareCount + "个") + str.concat("解锁本套试题"))
                        .setNegativeButton("取消", new CancelDialogListener(this))
                        .setPositiveButton("分享", new ShareDialogListener(this, str, parent, tipicSetId))
                        .show()
                        .getWindow();
                // button1 and button2 are the platform ids of the positive and negative buttons,
                // which exist only once show() has built the dialog.
                Button btnPositive = (Button) window.findViewById(android.R.id.button1);
                Button btnNegative = (Button) window.findViewById(android.R.id.button2);
                btnPositive.setTextColor(getResources().getColor(2131623989));
                btnNegative.setTextColor(getResources().getColor(2131624023));
                break;
            case Default:
            case Free:
            case VIP:
            case Pay:
            case Taste:
                // The record is created before the activity starts, so the exam screen finds one
                // for this set id.
                ExamConfig.ensureRecordExists(item.getId(), getActivity());
                TopicModeDoorBell doorBellInfo = new TopicModeDoorBell("2016年", "免费题库", 600, "示例学堂", 400L, 400L, item.getId(), item.getName());
                // The entrance number comes from this fragment's PageSet argument, not from
                // PageSet.FreeTopic.
                doorBellInfo.setEntranceNum(pageSet.getValue());
                TopicModeActivity.start(getActivity(), doorBellInfo);
                break;
        }
        // Returning true marks every child click as handled, for each role.
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Read before super builds the view; onChildClick relies on this field later.
        pageSet = (PageSet) getArguments().getSerializable("PageSet");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsRefresh) {
            adapter.notifyDataSetChanged();
            // Reset right away, so one share causes a single redraw.
            needsRefresh = false;
        }
    }

}
