/*
 * Drives an expandable list of trial sections, with each group a Section and each child one of its
 * TKItem entries. createTopicRole decides a section's access role from its role code, the user's
 * VIP flag and the share count stored for the section id, and both view methods call it on every
 * bind. Group rows show the expand state and, for sections still locked by sharing, a subtitle
 * with the remaining share count. Child rows show the item name with its question count from
 * DbAdapter, plus a badge picked by role. Rows are recycled through holders kept in each view's
 * tag.
 */
package com.tellenix.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.tellenix.bean.xml.Section;
import com.tellenix.bean.xml.TKItem;
import com.tellenix.database.DbAdapter;
import com.tellenix.enumerate.TopicRoleType;
import com.tellenix.global.EverStarApplication;
import com.tellenix.ui.viewholder.ImageTextHolder;
import com.tellenix.ui.viewholder.ImageTextPairHolder;

import java.util.List;

/**
 * 试看章节适配器
 */
public class ChapterTreeAdapter extends BaseExpandableListAdapter {

    private List<Section> sections;

    public ChapterTreeAdapter(List sections) {
        this.sections=sections;
    }

    /**
     * Builds a fresh TopicRole for the section at this group position. Nothing is cached, so share
     * counts recorded since the last bind take effect on the next one.
     */
    public TopicRole createTopicRole(Context context, int position) {
        TopicRole topicRole = new TopicRole();
        Section section = this.sections.get(position);
        TopicRoleType roleType = TopicRoleType.convertTopicRole(section.getRole());
        int userEarShareCount = TopicRoleType.getShareCountInsp(context, section.getId());
        if (roleType == TopicRoleType.Share) {
            int require = section.getExtvalue();
            // An extvalue of zero is treated as one required share. Example: extvalue 3 with 1
            // recorded share leaves 2 to go, while extvalue 0 with 1 share leaves 0, which the
            // check below turns into VIP.
            require = require == 0 ? 1 : require;
            topicRole.setRequireShareCount(require - userEarShareCount);
        }
        // Only a Share section unlocks by its shares; other roles unlock for VIP users only.
        if (EverStarApplication.userInfo.isVip() || (roleType == TopicRoleType.Share && topicRole.getRequireShareCount() <= 0)) {
            roleType = TopicRoleType.VIP;
        }
        topicRole.setTopicRoleType(roleType);
        return topicRole;
    }

    /**
     * 绑定节点对应的图标和覆盖层
     */
    public void bindCheckIcons(boolean b, ImageTextHolder holder, boolean b2) {
        // When b2 is true it picks the open badge and normal icons, and when false the lock badge
        // and lock icons. b chooses the leaf icon over the folder icon.
        if (b2) {
            holder.badge.setImageResource(R.drawable.try_listening_taste);
            if (b) {
                holder.thumbnail.setImageResource(R.drawable.chapter_leaf_item_ico_normal);
            } else {
                holder.thumbnail.setImageResource(R.drawable.chapter_folder_item_ico_normal);
            }
        } else {
            holder.badge.setImageResource(R.drawable.chapter_item_bg_for_lock);
            if (b) {
                holder.thumbnail.setImageResource(R.drawable.chapter_leaf_item_ico_lock);
            } else {
                holder.thumbnail.setImageResource(R.drawable.chapter_folder_item_ico_lock);
            }
        }
    }

    @Override
    public Object getChild(int position, int childPosition) {
        return sections.get(position).getItems()
                .get(childPosition);
    }

    @Override
    public long getChildId(int position, int childPosition) {
        // Child ids are the TKItem ids rather than positions, so they stay tied to the item.
        return ((TKItem) getChild(position, childPosition)).getId();
    }

    @Override
    public View getChildView(int position, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = null;
        ImageTextHolder holder = null;
        if (convertView == null) {
            holder = new ImageTextHolder();
            view = View.inflate(parent.getContext(), R.layout.rb_item_image_text, null);
            holder.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            holder.titleText = (TextView) view.findViewById(R.id.rb_item_text_view);
            holder.badge = (ImageView) view.findViewById(R.id.rb_item_image_view);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ImageTextHolder) convertView.getTag();
        }

        TKItem item = (TKItem) getChild(position, childPosition);
        String chapterName = item.getName();
        // The suffix reads "(N题)", where N is the question count DbAdapter reports for this item
        // id.
        String testNumInsp = "(" + DbAdapter.getAllTestNum(view.getContext(), item.getId()) + "题)";
        SpannableString sp = new SpannableString(chapterName + testNumInsp);
        // Both spans cover only the suffix. Example: the name "Ch1" with 12 questions gives
        // "Ch1(12题)", so the spans run from index 3 to 8, shrinking the count to 11dp and
        // recoloring it while the name keeps the row's style.
        sp.setSpan(new AbsoluteSizeSpan(11, true), chapterName.length(), (chapterName + testNumInsp).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#7a7a7a")), chapterName.length(), (chapterName + testNumInsp).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.titleText.setText(sp);

        //设置是否有覆盖层以及相应的图片图标
        bindCheckIcons(isLastChild, holder, true);

        holder.badge.setScaleType(ImageView.ScaleType.CENTER);


        Section section = (Section) getGroup(position);
        String text = section.getExtname();
        // An empty extname falls back to a fixed default label, which becomes the role's message.
        text = TextUtils.isEmpty(text) ? "QQ群解锁" : text;
        TopicRole topicRole = createTopicRole(parent.getContext(), position);
        topicRole.setMessage(text);
        topicRole.setTipicSetId(section.getId());
        // The badge carries the TopicRole as its tag, with message and section id set, so whatever
        // reads that tag later gets this row's role.
        holder.badge.setTag(topicRole);

        //绑定试看title右侧的图片
        TopicRoleType roleType = topicRole.getTopicRoleType();
        // This switch replaces the badge that bindCheckIcons set just above. A Share section whose
        // share count is met arrives here as VIP, because createTopicRole promotes it, so it shows
        // the open badge.
        switch (roleType) {
            case VIP:
            case Default:
            case Free:
            case Taste:
                //VIP特许享用
                holder.badge.setImageResource(R.drawable.try_listening_taste);
                break;
            case Pay:
            case Share:
                //分享xx个qq群解锁
                holder.badge.setImageResource(R.drawable.try_listening_share);
                break;
        }
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return sections.get(groupPosition).getItems().size();
    }

    @Override
    public Object getGroup(int position) {
        return sections.get(position);
    }

    @Override
    public int getGroupCount() {
        return sections.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int position, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = null;
        ImageTextPairHolder holder = null;
        if (convertView == null) {
            holder = new ImageTextPairHolder();
            view = View.inflate(parent.getContext(), R.layout.rb_item_image_text_pair, null);
            holder.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            holder.titleText = (TextView) view.findViewById(R.id.rb_item_text_view);
            holder.badge = (ImageView) view.findViewById(R.id.rb_item_image_view);
            holder.subtitleText = (TextView) view.findViewById(R.id.sub_item_text_view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ImageTextPairHolder) view.getTag();
        }

        // The arrow set here is only a default: the VIP, Default and Free branch below sets the
        // same arrow again, and Share hides the badge.
        if (isExpanded) {
            holder.thumbnail.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.thumbnail.setImageResource(R.drawable.chapter_folder_item_header_bg);
            holder.badge.setImageResource(R.drawable.chapter_folder_item_arrow);
        } else {
            holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.thumbnail.setImageResource(2130838108);
            holder.badge.setImageResource(R.drawable.chapter_folder_item_arrow_lock);
        }

        Section section = (Section) getGroup(position);

        holder.titleText.setText(section.getName());

        TopicRole topicRole = createTopicRole(parent.getContext(), position);
        TopicRoleType roleType = topicRole.getTopicRoleType();
        // Taste and Pay hide the subtitle and show the badge, as the unlocked roles do.
        switch (roleType) {
            case VIP:
            case Default:
            case Free:
                if (isExpanded) {
                    holder.badge.setImageResource(R.drawable.chapter_folder_item_arrow);
                } else {
                    holder.badge.setImageResource(R.drawable.chapter_folder_item_arrow_lock);
                }

                holder.subtitleText.setVisibility(View.GONE);
                holder.badge.setVisibility(View.VISIBLE);
                break;
            // Share only reaches this branch while shares remain, because a met count was promoted
            // to VIP, so the number is at least 1. Example: a requirement of 3 with 1 share and an
            // extname of "X" reads "分享到2个X解锁", asking for 2 more shares to X.
            case Share:
                //分享xx个qq群解锁
                String text = "分享到" + topicRole.getRequireShareCount() + "个"
                        + section.getExtname() + "解锁";
                holder.subtitleText.setText(text);
                holder.subtitleText.setVisibility(View.VISIBLE);
                holder.badge.setVisibility(View.GONE);
                // An empty extname skips the color change, so the row keeps whatever text color it
                // last had.
                if (!TextUtils.isEmpty(section.getExtname())) {
                    if (section.getExtname().contains("qq") || section.getExtname().contains("QQ") || section.getExtname().contains("Qq")) {
                        //QQ群解锁
                        holder.subtitleText.setTextColor(0xffecaa1e);
                    } else {
                        holder.subtitleText.setTextColor(0xff62b900);
                    }
                }
                break;
            case Taste:
            case Pay:
                holder.subtitleText.setVisibility(View.GONE);
                holder.badge.setVisibility(View.VISIBLE);
                break;
        }
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
