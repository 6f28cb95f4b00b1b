/*
 * ButterKnife binder for VideoDetailViewHolder: bind looks up the title, teacher, length and
 * download button, stores them in the holder's fields and routes the button's clicks through
 * VideoDetailClickListener, and unbind nulls the four fields. A missing id fails the bind with
 * findRequiredView's error naming the field.
 */
package com.tellenix.ui.viewholder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tellenix.R;

public class VideoDetailViewHolder$$ViewBinder<T extends VideoDetailViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_teacher, "field 'mTvTeacher'");
    target.mTvTeacher = finder.castView(view, R.id.tv_teacher, "field 'mTvTeacher'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.btn_download, "field 'mBtnDownload' and method 'onClick'");
    target.mBtnDownload = finder.castView(view, R.id.btn_download, "field 'mBtnDownload'");
    // Only the button gets a listener here; the row's own click is set in the holder's
    // constructor.
    view.setOnClickListener(new VideoDetailClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvTeacher = null;
    target.mTvTime = null;
    target.mBtnDownload = null;
  }
}
