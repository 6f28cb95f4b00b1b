/*
 * Presents a course bean as a two-level expandable list: each entry of getList() is a group and
 * that course's catalogs are its children. Row views come from two view-holder classes whose root
 * views carry the holder in their tag, so recycled rows skip re-creation and only rebind data.
 */
package com.tellenix.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.tellenix.bean.MyCourseAtyBean;
import com.tellenix.bean.MyCourseAtyBean.CourseBean;
import com.tellenix.bean.MyCourseAtyBean.CourseBean.CatalogsBean;
import com.tellenix.ui.adapter.base.BaseExpandableAdapter;
import com.tellenix.ui.viewholder.MyCourseChildViewHolder;
import com.tellenix.ui.viewholder.MyCourseParentViewHolder;

public class MyCourseExpandableAdapter extends BaseExpandableAdapter {

    private MyCourseAtyBean courseBean;

    public MyCourseExpandableAdapter(MyCourseAtyBean bean) {
        this.courseBean = bean;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        CourseBean courseBean = this.courseBean.getList().get(groupPosition);
        CatalogsBean catalog = courseBean.getCatalogs().get(childPosition);
        return catalog;
    }

    /**
     * Child ids are just the child index, so the third catalog of any group has id 2.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        MyCourseChildViewHolder viewHolder = null;
        // A null convertView means there is no row to reuse: a new holder is made and stored as
        // the view's tag; otherwise the holder is read back from that tag.
        if (convertView == null) {
            viewHolder = new MyCourseChildViewHolder(parent.getContext());
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyCourseChildViewHolder) convertView.getTag();
        }
        CourseBean cBean = this.courseBean.getList().get(groupPosition);
        CatalogsBean cfBean = cBean.getCatalogs().get(childPosition);
        // The child holder receives its parent course along with the catalog, plus whether it is
        // the group's final child.
        viewHolder.setData(cBean, cfBean, isLastChild);
        viewHolder.updateView();
        return convertView;

    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.courseBean.getList().get(groupPosition).getCatalogs().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.courseBean.getList().get(groupPosition);
    }

    @Override
    public int getGroupCount() {

        // A missing bean or an empty list gives zero groups, so the list shows nothing and asks
        // for no children.
        if (courseBean == null || courseBean.getList().isEmpty())
            return 0;
        return this.courseBean.getList().size();
    }

    @Override
    public long getGroupId(int groupPosition) {

        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        MyCourseParentViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new MyCourseParentViewHolder(parent.getContext());
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        } else {

            viewHolder = (MyCourseParentViewHolder) convertView.getTag();

        }

        // Group rows receive the course, the bean's shared base path and the group index.
        viewHolder.setData(this.courseBean.getList().get(groupPosition), this.courseBean.getBasepath(),
                groupPosition);
        viewHolder.updateView();
        return convertView;

    }
}
