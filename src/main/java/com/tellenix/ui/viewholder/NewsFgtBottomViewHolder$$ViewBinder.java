/*
 * Binds the seven view fields of a NewsFgtBottomViewHolder by id, attaches a
 * NewsFgtBottomClickListener to the item container, and nulls the fields on unbind. Every lookup
 * fails if the id is absent or if the view's type differs from its field's type, naming the field
 * in the message.
 */
package com.tellenix.ui.viewholder;

import com.tellenix.R;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class NewsFgtBottomViewHolder$$ViewBinder<T extends com.tellenix.ui.viewholder.NewsFgtBottomViewHolder>
        implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_exlv_my_course_child_iv_image, "field 'mIvImage'");
        target.mIvImage = finder.castView(view, R.id.item_exlv_my_course_child_iv_image, "field 'mIvImage'");
        view = finder.findRequiredView(source, R.id.txt_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.txt_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.item_news_fgt_txt_content, "field 'mTvDesc'");
        target.mTvDesc = finder.castView(view, R.id.item_news_fgt_txt_content, "field 'mTvDesc'");
        view = finder.findRequiredView(source, R.id.item_news_fgt_txt_time, "field 'mTvDate'");
        target.mTvDate = finder.castView(view, R.id.item_news_fgt_txt_time, "field 'mTvDate'");
        view = finder.findRequiredView(source, R.id.item_news_fgt_iv_type, "field 'mIvType'");
        target.mIvType = finder.castView(view, R.id.item_news_fgt_iv_type, "field 'mIvType'");
        view = finder.findRequiredView(source, R.id.rl_item_news_fgt, "field 'mRlItemNewsFgt' and method 'onClick'");
        target.mRlItemNewsFgt = finder.castView(view, R.id.rl_item_news_fgt, "field 'mRlItemNewsFgt'");
        // The listener is attached to the container found just above, and must be set before the
        // next lookup reassigns view. It receives this binder and the target holder.
        view.setOnClickListener(new NewsFgtBottomClickListener(this, target));
        view = finder.findRequiredView(source, R.id.item_news_fgt_txt_scanning, "field 'mTvComments'");
        target.mTvComments = finder.castView(view, R.id.item_news_fgt_txt_scanning, "field 'mTvComments'");
    }

    @Override
    public void unbind(T target) {
        // Unbinding only clears the fields; the click listener stays on the container view.
        target.mIvImage = null;
        target.mTvTitle = null;
        target.mTvDesc = null;
        target.mTvDate = null;
        target.mIvType = null;
        target.mRlItemNewsFgt = null;
        target.mTvComments = null;
    }
}
