/*
 * Called by HeadLineClickListener with the headline whose title is on show.
 */
package com.tellenix.ui.view;

import com.tellenix.bean.NewsFgtBean;

/**
 * Hears which headline of a HeadLine was tapped.
 */
public interface OnHeadlineClickListener {

    void onHeadlineClick(NewsFgtBean.HeadlineBean headline);
}
