/*
 * Shows one catalog row of a course: the catalog's parent name as the title and one of two divider
 * styles. Callers pass data through setData and then call updateView, which applies it and
 * installs a fresh MyCourseChildClickListener on the root view. The views are bound in the
 * constructor against getRootView().
 */
package com.tellenix.ui.viewholder;

import com.tellenix.R;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellenix.bean.MyCourseAtyBean;

public class MyCourseChildViewHolder extends BaseViewHolder {
    @Bind(R.id.txt_title)
    TextView mTvTitle;
    @Bind(R.id.divider)
    View mDivider;
    @Bind(R.id.divider_solid)
    View mDividerSolider;
    /**
     * Package-private, so other classes in this package can read the current course and catalog.
     */
    MyCourseAtyBean.CourseBean courseBean;
    MyCourseAtyBean.CourseBean.CatalogsBean catalog;
    private boolean solidDivider;

    public MyCourseChildViewHolder(Context context) {
        super(context);
        ButterKnife.bind(this, getRootView());
    }


    @Override
    public void updateView() {
        // With a null catalog the title is left untouched, which on a reused holder means the
        // previous row's text stays.
        if (null != catalog) {
            mTvTitle.setText(catalog.getParentName());
        }
        // Exactly one of the two divider views is visible: the solid one when solidDivider is set,
        // and the other one otherwise.
        if (solidDivider) {
            mDivider.setVisibility(View.GONE);
            mDividerSolider.setVisibility(View.VISIBLE);
        } else {
            mDivider.setVisibility(View.VISIBLE);
            mDividerSolider.setVisibility(View.GONE);
        }
        // A new listener is created on every update and replaces the one set before.
        this.getRootView().setOnClickListener(new MyCourseChildClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_exlv_my_course_group;
    }

    public void setData(MyCourseAtyBean.CourseBean courseBean,
                        MyCourseAtyBean.CourseBean.CatalogsBean catalogsBean, boolean solidDivider) {
        this.courseBean = courseBean;
        this.catalog = catalogsBean;
        this.solidDivider = solidDivider;
    }
}
