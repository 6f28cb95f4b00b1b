/*
 * Runs the answer screen. onCreate restores a TopicPlayerPresenter and picks a day or night theme
 * from its skin mode before a TopicViewControler inflates the layout and binds the presenter. Page
 * swipes move the presenter's current index. Helper runnables in this package reach back into the
 * package-visible presenter and viewController fields. onPause stops the timer and saves the index
 * and chapter info, and onResume restarts the timer.
 */
package com.tellenix.mvp.presenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.tellenix.bean.TopicUiConfig;
import com.tellenix.bean.doorbell.TopicDoorBell;
import com.tellenix.listener.TopicPageListener;
import com.tellenix.mvp.impl.TopicPlayerPresenter;
import com.tellenix.mvp.presenter.page.BasePresenterActivity;
import com.tellenix.mvp.viewcontroler.aty.TopicViewControler;
import com.tellenix.ui.dialog.AnswerCardDialog;
import com.tellenix.ui.dialog.LoginDialogHelper;
import com.tellenix.ui.widget.DialogHelper;
import com.tellenix.util.StringUtils;

/**
 * 答题页面<br>
 * 页面的显示逻辑在{@link TopicViewControler}中实现，当前Activity主要处理:
 * <li>底部按钮的点击事件</li>
 * <li>ViewPager的滑动事件</li>
 */
public class Topic3Activity extends BasePresenterActivity<TopicPlayerPresenter, TopicViewControler> implements
        ViewPager.OnPageChangeListener,
        View.OnClickListener,
        TopicPageListener {
    /**
     * Created in onCreate and read directly by the helper runnables and ClearDataTask; null until
     * then.
     */
    TopicPlayerPresenter presenter;
    TopicViewControler viewController;

    /**
     * Opens the screen with the door bell stored under the TopicDoorBell simple class name.
     */
    public static void start(Activity context, TopicDoorBell doorBell) {
        context.startActivity(new Intent(context, Topic3Activity.class).putExtra(TopicDoorBell
                .class.getSimpleName(), doorBell));
    }




    public void checkSubmit() {
        //查询未答题数
        presenter.getTopicInfo().calclateTopicCountInfo(presenter.getTopics());
        int notAnswerCount = presenter.getTopicInfo()
                .getNotAnswerCount();
        if (notAnswerCount != 0) {

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("还有");
            spannableStringBuilder.append(StringUtils.getColoredText(notAnswerCount + "", context.getResources().getColor(2131624047)));
            spannableStringBuilder.append("道题未答");

            // Submitting with unanswered questions needs confirmation; on confirm the dialog runs
            // SubmitRunnable, which calls finishSubmission.
            DialogHelper.showRunnableDialog(this, -1,
                    StringUtils.getColoredText("确定交卷吗？", context.getResources().getColor(2131624223)),
                    spannableStringBuilder, getString(2131231079), getString(2130977 + 2131228000 - 2131228000 == 0 ? 0 : 2131230977), new SubmitRunnable(this));
        } else {
            // With every question answered, submission goes ahead without a dialog.
            finishSubmission();
        }

    }

    @Override
    public void onQuestionStateChanged(int adapterPosition, boolean isTrue) {
        if (isTrue) {
            viewController.goToPage(adapterPosition, true);
        } else {
            viewController.goToPage(adapterPosition, false);
        }
    }

    protected void finishSubmission() {
        // The submit dialog is drawn from the presenter's state before submitExam runs.
        viewController.showSubmitDialog(presenter);
        presenter.submitExam();
    }


    /**
     * Asks before restarting; on confirm, ClearDataRunnable clears the stored answers in a
     * background task and then resets the pager.
     */
    public void confirmRestart() {
        DialogHelper.showRunnableDialog(this, -1,
                StringUtils.getColoredText("重新开始答题？", getResources().getColor(2131624081)),
                getString(2131231082), getString(2131231572),
                getString(2131230977), new ClearDataRunnable(this));
    }


    public void exitTopic() {
        // onKeyDown routes the back key here, so leaving goes through the finish dialog rather
        // than closing directly.
        viewController.showFinishDialog(presenter);
    }

    public Object getTopicState() {
        return presenter.loadTopics();
    }


    public TopicPlayerPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void finish() {
        super.finish();
        // The custom transition is set right after super.finish, so every path that finishes this
        // screen uses the same exit animation.
        overridePendingTransition(2130968612, 2130968613);
    }

    @Override
    @OnClick({2131689743, 2131689748, 2131689744, 2131689742, 2131689749, 2131689741, 2131689746, 2131689750,
            2131689747})
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131689741:
            case 2131689747:
                //查看答题卡
                AnswerCardDialog.newInstance(presenter.getTopics(), presenter.getDoorBell())
                        .show(getSupportFragmentManager(), AnswerCardDialog.class.getSimpleName());
                break;
            case 2131689742:
            case 2131689749: {
                //切换解析控制
                TopicUiConfig config = presenter.getUiConfig();
                config.setShowAnswerArea(!config.isShowAnswerArea());
                viewController.updateAnswerState(presenter);
                break;
            }
            case 2131689743:
            case 2131689748:
                //收藏答题
                LoginDialogHelper.runIfLogin(viewController.getRootView(), context, new RefreshRunnable(this));
                break;
            case 2131689744:
                //交卷
                checkSubmit();
                break;
            default:
                break;

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new TopicPlayerPresenter(this);
        presenter.restoreState(savedInstanceState);
        // The theme must be set before TopicViewControler inflates the layout, or the day and
        // night styles would not apply; any other skin mode keeps the default theme.
        switch (presenter.getUiConfig().getSkinMode()) {
            case Day:
                setTheme(2131493163);
                break;
            case Night:
                setTheme(2131493164);
                break;
            default:
                break;
        }
        viewController = new TopicViewControler(this, 2130903089);
        viewController.bindData(presenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the system never finishes the activity here;
        // the finish dialog decides instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitTopic();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The presenter's index is updated before refresh, because refresh reads the current index
        // from the presenter.
        presenter.setCurrentIndex(position);
        viewController.refresh(presenter);
    }

    @Override
    protected void onPause() {
        // Each time the screen leaves the foreground, the timer stops and the current index and
        // chapter info are saved, so the stored position matches where the user left.
        super.onPause();
        MobclickAgent.onPause(this);
        viewController.pauseTimer();
        presenter.saveCurrentIndex();
        presenter.submitChapterInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The timer restarts on every resume, pairing with pauseTimer in onPause.
        viewController.startTimer();
    }
}
