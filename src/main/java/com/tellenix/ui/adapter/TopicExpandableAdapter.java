/*
 * Drives an expandable list where each group is an Exam and each child is one of that exam's Test
 * objects. Group rows and child rows both call resolveTopicRole, which combines the exam's role,
 * the share count recorded for the exam and whether the current user is VIP into one access type.
 * The group row turns that type into a pay, share or taste label or into an expand arrow. The
 * child row turns it into an unlocked or lock badge and keeps the TopicRole as the badge's tag.
 * Row views are recycled through holder objects stored in each view's tag.
 */
package com.tellenix.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellenix.R;
import com.tellenix.bean.TopicRole;
import com.tellenix.bean.xml.Exam;
import com.tellenix.bean.xml.Test;
import com.tellenix.database.DbAdapter;
import com.tellenix.enumerate.TopicRoleType;
import com.tellenix.global.EverStarApplication;
import com.tellenix.ui.viewholder.ImageTextHolder;
import com.tellenix.ui.viewholder.VIPTopicParentViewHolder;

import java.util.List;

/**
 * 习题Adapter
 */
public class TopicExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * 题库列表
     */
    private List<Exam> exams;

    /**
     * The list is kept as given, not copied, and every getter reads it directly, so it must
     * contain Exam elements.
     */
    public TopicExpandableAdapter(List exams) {
        this.exams = exams;
    }

    /**
     * 返回题组的权限信息
     *
     * @param groupPosition 题组位置
     * @return 权限信息 {@link TopicRole}
     */
    public TopicRole resolveTopicRole(Context context, int groupPosition) {
        TopicRole topicRole = new TopicRole();
        Exam exam = exams.get(groupPosition);
        // Decide the base type from the exam's own role, then apply the share rule and the VIP
        // override below.
        TopicRoleType topicRoleType = TopicRoleType.convertTopicRole(exam.getRole());
        int shareCount = TopicRoleType.getShareCountInsp(context, exam.getId());
        if (topicRoleType == TopicRoleType.Share) {
            // An extvalue of 0 means one share is required. The count still needed is the
            // requirement minus shares already made. For example, extvalue 0 with 1 share gives 0,
            // and extvalue 3 with 1 share gives 2.
            int requireShareCount = exam.getExtvalue();
            requireShareCount = requireShareCount == 0 ? 1 : requireShareCount;
            requireShareCount = requireShareCount - shareCount;
            // When the shares reach the requirement, the exam is treated as VIP, which unlocks it.
            // The stored remaining count can be zero or negative, for example extvalue 3 with 5
            // shares stores -2.
            if (requireShareCount <= 0) {
                topicRoleType = TopicRoleType.VIP;
                topicRole.setRequireShareCount(requireShareCount);
            } else {
                topicRole.setRequireShareCount(requireShareCount);
            }
        }
        // A VIP user unlocks every exam whatever its role, while any share count computed above
        // stays in the result.
        topicRole.setTopicRoleType(EverStarApplication.userInfo.isVip() ? TopicRoleType.VIP : topicRoleType);
        return topicRole;
    }

    /**
     * Sets the badge to the unlocked icon and chooses between the two spread_show thumbnails from
     * the flag.
     */
    public void updateChildIcons(boolean isGroupExpanded, ImageTextHolder imageTextHolder) {
        imageTextHolder.badge.setImageResource(R.drawable.icon_topic_suc);
        if (isGroupExpanded) {
            imageTextHolder.thumbnail.setImageResource(R.drawable.right_menu_spread_show_hl);
        } else {
            imageTextHolder.thumbnail.setImageResource(R.drawable.right_menu_spread_show);
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        Exam exam = exams.get(groupPosition);
        List<Test> tests = exam.getTests();
        return tests.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids come from the Test's own id, which keeps them stable when hasStableIds is
        // true.
        return ((Test) getChild(groupPosition, childPosition)).getId();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
        ImageTextHolder imageTextHolder;
        if (convertView == null) {
            imageTextHolder = new ImageTextHolder();
            convertView = View.inflate(parent.getContext(), R.layout.topic_child_list_item, null);
            imageTextHolder.thumbnail = (ImageView) convertView.findViewById(R.id.iv_thumbnail);
            imageTextHolder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
            imageTextHolder.badge = (ImageView) convertView.findViewById(R.id.iv_badge);
            convertView.setTag(imageTextHolder);
        } else {
            imageTextHolder = (ImageTextHolder) convertView.getTag();
        }
        /**
         * 获取单个子类
         */
        Test test = (Test) getChild(groupPosition, childPosition);
        String testName = test.getName();
        // The question count is read from DbAdapter on every bind of a child row.
        String questionTotal = "(" + DbAdapter.getAllTestNum(convertView.getContext(), test.getId()) + "题)";
        SpannableString titleText = new SpannableString(testName + questionTotal);
        // The span runs from the end of the name to the end of the whole string, so only the count
        // suffix is drawn at 11dp in grey. For example, a name of length 6 with a 5-character
        // suffix gives the range 6 to 11.
        titleText.setSpan(new AbsoluteSizeSpan(11, true), testName.length(), (testName + questionTotal).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleText.setSpan(new ForegroundColorSpan(Color.parseColor("#7a7a7a")), testName.length(), (testName + questionTotal).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        imageTextHolder.titleText.setText(titleText);
        // isLastChild is passed as the expanded flag, so only a group's last child gets the
        // spread_show_hl thumbnail. The badge image set there is replaced by the role switch
        // below.
        updateChildIcons(isLastChild, imageTextHolder);


        /**
         * 对应的父层的Item。
         */
        Exam exam = (Exam) getGroup(groupPosition);

        // An exam with an empty ext name falls back to a fixed label, which is stored as the
        // role's message.
        String examName = exam.getExtName();
        if (TextUtils.isEmpty(examName)) {
            examName = "QQ群解锁";
        }
        TopicRole topicRole = resolveTopicRole(parent.getContext(), groupPosition);
        topicRole.setMessage(examName);
        topicRole.setTipicSetId(exam.getId());
        // The badge view carries the full role, including the message and the exam id, so code
        // that holds the badge can read the lock state without recomputing it.
        imageTextHolder.badge.setTag(topicRole);
        // VIP, Free and Taste rows count as unlocked, and Share, Pay and Default rows show the
        // lock icon.
        switch (topicRole.getTopicRoleType()) {
            case VIP:
            case Free:
            case Taste:
                imageTextHolder.badge.setImageResource(R.drawable.icon_topic_suc);
                break;
            case Share:
            case Pay:
            case Default:
                imageTextHolder.badge.setImageResource(R.drawable.icon_topic_lock);
                break;
            default:
                break;
        }
        imageTextHolder.badge.setScaleType(ImageView.ScaleType.CENTER);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<Test> tests = exams.get(groupPosition).getTests();
        return tests.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return exams.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return exams.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are plain positions, unlike child ids, which come from the Test.
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpand, View convertView, final ViewGroup parent) {
        VIPTopicParentViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new VIPTopicParentViewHolder(parent.getContext());
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (VIPTopicParentViewHolder) convertView.getTag();
        }
        // The expanded and collapsed states use different button images and scale types, and both
        // are set on every bind because the view may be recycled.
        if (isExpand) {
            viewHolder.mTbLeft.setScaleType(ImageView.ScaleType.FIT_XY);
            viewHolder.mTbLeft.setImageResource(R.drawable.topic_page_list_button_p);
        } else {
            viewHolder.mTbLeft.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            viewHolder.mTbLeft.setImageResource(R.drawable.topic_page_list_button);
        }
        Exam exam = (Exam) getGroup(groupPosition);
        viewHolder.mTvCentre.setText(exam.getName());
        viewHolder.mTvHardness.setText("难度：" + exam.getHardness());
        viewHolder.mTvTotalScore.setText("分数：" + exam.getScore());
        TopicRole role = resolveTopicRole(parent.getContext(), groupPosition);
        // Default is shown exactly like Pay. VIP and Free show only an up or down arrow background
        // with empty text, and Taste and Share show their own label on the share background.
        switch (role.getTopicRoleType()) {
            case Default:
            case Pay:
                viewHolder.mTvRight.setTextColor(0xffff4e00);
                viewHolder.mTvRight.setText(TopicRoleType.Pay.getValueStr());
                viewHolder.mTvRight.setBackgroundResource(R.drawable.pay);
                break;
            case VIP:
            case Free:
                if (isExpand) {//扩展展开，按钮向上
                    viewHolder.mTvRight.setBackgroundResource(R.drawable.main_btn_up);
                } else {
                    viewHolder.mTvRight.setBackgroundResource(R.drawable.main_btn_down);
                }
                viewHolder.mTvRight.setText("");
                break;
            case Taste:
                viewHolder.mTvRight.setText(TopicRoleType.Taste.getValueStr());
                viewHolder.mTvRight.setBackgroundResource(R.drawable.main_selector_share_bg);
                viewHolder.mTvRight.setTextColor(0xff297bee);
                break;
            case Share:
                viewHolder.mTvRight.setText(TopicRoleType.Share.getValueStr());
                viewHolder.mTvRight.setBackgroundResource(R.drawable.main_selector_share_bg);
                viewHolder.mTvRight.setTextColor(0xff297bee);
                break;
            default:
                break;
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, locked ones included. The lock state is readable from the
        // badge tag.
        return true;
    }
}
