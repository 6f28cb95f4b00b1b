/*
 * ButterKnife view binder for TopicViewControler. bind looks up each required view by id in the
 * source, casts it into the matching field of the target, and gives each of the seven click-bound
 * buttons a listener that forwards to target.onClick. unbind sets the same fourteen fields back to
 * null. The viewPager, adapter, dialog, helper and settingsPopup fields are not touched here;
 * TopicViewControler sets them itself.
 */
package com.tellenix.mvp.viewcontroler.aty;

import android.view.View;

import butterknife.ButterKnife;

import com.tellenix.R;

public class TopicViewControler$$ViewBinder<T extends TopicViewControler> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each result is cast into its field and, for
        // buttons, also gets the forwarding listener.
        View view;
        // findRequiredView fails if the id is missing from the source. The description string
        // names the field in that error.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.timer, "field 'mTimer'");
        target.mTimer = finder.castView(view, R.id.timer, "field 'mTimer'");
        // Every button with a click listener here forwards to the single target.onClick, which
        // passes the view on to the activity.
        view = finder.findRequiredView(source, R.id.btn_topic_card, "field 'mBtnTopicCard' and method 'onClick'");
        target.mBtnTopicCard = finder.castView(view, R.id.btn_topic_card, "field 'mBtnTopicCard'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar_exam, "field 'mToolbarExam'");
        target.mToolbarExam = finder.castView(view, R.id.toolbar_exam, "field 'mToolbarExam'");
        // The two arrow buttons get no listener here. bindData gives them PrevPageClickListener
        // and NextPageClickListener.
        view = finder.findRequiredView(source, R.id.ib_left, "field 'mIbLeft'");
        target.mIbLeft = finder.castView(view, R.id.ib_left, "field 'mIbLeft'");
        view = finder.findRequiredView(source, R.id.ib_right, "field 'mIbRight'");
        target.mIbRight = finder.castView(view, R.id.ib_right, "field 'mIbRight'");
        view = finder.findRequiredView(source, R.id.btn_topic_card_2, "field 'mBtnTopicCard2' and method 'onClick'");
        target.mBtnTopicCard2 = finder.castView(view, R.id.btn_topic_card_2, "field 'mBtnTopicCard2'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_answer_2, "field 'mBtnAnswer2' and method 'onClick'");
        target.mBtnAnswer2 = finder.castView(view, R.id.btn_answer_2, "field 'mBtnAnswer2'");
        // bindData later sets ShowAnswerClickListener on this same button, which replaces this
        // forwarder. After bindData, btn_answer_2 clicks no longer reach target.onClick.
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_answer, "field 'mBtnAnswer' and method 'onClick'");
        target.mBtnAnswer = finder.castView(view, R.id.btn_answer, "field 'mBtnAnswer'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
        target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                target.onClick(v);
            }
        });
        // This frame is where bindData adds the TopicPageView that holds the pager.
        view = finder.findRequiredView(source, R.id.fl_content, "field 'mFrameLayout'");
        target.mFrameLayout = finder.castView(view, R.id.fl_content, "field 'mFrameLayout'");
        view = finder.findRequiredView(source, R.id.btn_collect, "field 'mBtnCollect' and method 'onClick'");
        target.mBtnCollect = finder.castView(view, R.id.btn_collect, "field 'mBtnCollect'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_collect_2, "field 'mBtnCollect2' and method 'onClick'");
        target.mBtnCollect2 = finder.castView(view, R.id.btn_collect_2, "field 'mBtnCollect2'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                target.onClick(v);
            }
        });
        // bindData hides this bottom area, and TopicPageView.onLoadSuccess shows it once topics
        // have loaded.
        view = finder.findRequiredView(source, R.id.ll_bottm_area, "field 'mBottmArea'");
        target.mBottmArea = finder.castView(view, R.id.ll_bottm_area, "field 'mBottmArea'");
    }

    /**
     * Only the field references are cleared. The listeners set in bind stay on the views.
     */
    @Override public void unbind(T target) {
        target.mTitle = null;
        target.mTimer = null;
        target.mBtnTopicCard = null;
        target.mToolbarExam = null;
        target.mIbLeft = null;
        target.mIbRight = null;
        target.mBtnTopicCard2 = null;
        target.mBtnAnswer2 = null;
        target.mBtnAnswer = null;
        target.mBtnSubmit = null;
        target.mFrameLayout = null;
        target.mBtnCollect = null;
        target.mBtnCollect2 = null;
        target.mBottmArea = null;
    }
}
