/*
 * Shows the exams of one PageSet as an expandable list of exams and their tests, and checks each
 * test's TopicRole before opening it. newInstance stores the PageSet in the arguments, and
 * onCreateView reads it back and registers with EventBus. loadData uses the PageSet twice: to
 * count the tests in the database for the title, and to pick the chapter whose exams fill the
 * shared list the adapter shows. onResume either refreshes at once or first logs in again, in
 * which case RefreshCallback.onFinish does the refresh.
 */
package com.tellenix.ui.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.tellenix.R;
import com.tellenix.bean.TopicRole;
import com.tellenix.bean.doorbell.TopicModeDoorBell;
import com.tellenix.bean.xml.Chapter;
import com.tellenix.bean.xml.Exam;
import com.tellenix.bean.xml.Test;
import com.tellenix.database.DbAdapter;
import com.tellenix.task.LoginRequest;
import com.tellenix.task.LoginTask;
import com.tellenix.event.MemberEvent;
import com.tellenix.enumerate.PageSet;
import com.tellenix.global.EverStarApplication;
import com.tellenix.global.UserInfo;
import com.tellenix.ui.activity.PapersActivity;
import com.tellenix.ui.activity.TopicModeActivity;
import com.tellenix.ui.adapter.TopicExpandableAdapter;
import com.tellenix.util.tools.ConfirmDialog;
import com.tellenix.ui.fragment.base.BaseListFragment;
import com.tellenix.config.ChapterLoader;
import com.tellenix.util.LogUtils;
import com.tellenix.util.ToastUtil;
import com.tellenix.exam.ExamConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamListFragment extends BaseListFragment implements ExpandableListView.OnChildClickListener {

    /**
     * Argument key that newInstance writes the PageSet under and onCreateView reads it back from.
     */
    public final static String P_PAGE_SET = "PageSet";
    private PageSet pageSet;
    /**
     * Test-count suffix built in loadData and set as the activity title in onLoadFinished, so it
     * only appears after a load completes.
     */
    private String title;

    public static ExamListFragment newInstance(PageSet pageSet) {
        Bundle args = new Bundle();

        ExamListFragment fragment = new ExamListFragment();

        // PageSet is an enum (ordinal() is used below), so it is serializable and survives
        // recreation with the arguments bundle.
        args.putSerializable(P_PAGE_SET, pageSet);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * One list instance shared with the adapter; loadData clears and refills it in place, so the
     * adapter built in createAdapter always sees current data and onChildClick can index it by
     * group position.
     */
    private List<Exam> exams = new ArrayList<>();

    @Override
    public BaseExpandableListAdapter createAdapter() {
        return new TopicExpandableAdapter(exams);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipStatusChanged(MemberEvent event) {
        // Only ISVIP matters here; the rows are re-bound under the new membership state without
        // reloading data.
        if (event == MemberEvent.ISVIP) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onLoadFinished() {
        super.onLoadFinished();
        getActivity().setTitle(title);
    }

    @Override
    public Object loadData() {
        PapersActivity activity = (PapersActivity) getActivity();

        //定义题目总数
        int totalNum = (int) DbAdapter.getTestNumByMainItem(getActivity(), pageSet.getValue());
        title = "（共" + totalNum + "题）";

        try {
            // Chapters are indexed by the PageSet's ordinal, so chapter order must match the enum
            // declaration order. An index out of range or a failed cast is logged, shows a toast
            // and leaves the previous exams in place.
            Chapter chapterInfo = (Chapter) ChapterLoader.getInstance(getActivity()).getChapters().get(pageSet.ordinal());
            if (chapterInfo != null) {
                // This local shadows the field, which is why the refill below goes through
                // this.exams.
                List<Exam> exams = chapterInfo.getExams();

                this.exams.clear();
                this.exams.addAll(exams);
            }
        } catch (Exception e) {
            LogUtils.logException(getClass(), e);
            ToastUtil.show("ChapterInfo解析错误");
        }

        // The local from the try block is out of scope here, so this returns the shared field.
        return exams;
    }

    @Override
    public CharSequence getEmptyText() {
        return "题目正在更新中";
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listView.setOnChildClickListener(this);
        listView.setChildDivider(new ColorDrawable(0));//去掉expandable list view 点开后的黑线
        listView.setDividerHeight(0);//表示所有expandable list view的分割线的高度
        listView.setBackgroundResource(2131623940);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The TopicRole is read from the badge view's tag rather than from the adapter data, and
        // it decides whether this click opens the test.
        TopicRole topicRole = ((TopicRole) v.findViewById(R.id.iv_badge).getTag());

        boolean isClickable = true;

        // Default and Pay offer the VIP purchase, and Share offers share-to-unlock. Taste, Free
        // and VIP fall through to open the test, and any other type is blocked without a message.
        switch (topicRole.getTopicRoleType()) {
            case Default:
            case Pay: {
                isClickable = false;
                ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
                confirmDialog.setMessage("购买VIP，更多精选题目，即可拥有，提分尽在指尖！").setNegativeButton("取消", new PayCancelListener(this)).setPositiveButton("购买", new PayConfirmListener(this)).show();
            }
            break;

            case Share: {
                isClickable = false;
                // Remembered so that onResume redraws the list when the user comes back from
                // sharing.
                this.shareClicked = true;

                final String shareTitle = topicRole.getMessage();
                final int setId = topicRole.getTipicSetId();
                int shareCount = topicRole.getRequireShareCount();
                // With a share count of 3 and a title T, the message reads 分享到3个T解锁本套试题.
                final String message = "分享到".concat(shareCount + "个") + shareTitle.concat("解锁本套试题");
                AlertDialog dialog = new AlertDialog.Builder(getActivity())
                        .setTitle("分享解锁")
                        .setMessage(message)
                        .setNegativeButton("取消", new ShareCancelListener(this))
                        .setPositiveButton("分享", new ShareDialogClickListener(this, shareTitle, v, setId, parent))
                        .show();

                // The dialog buttons exist only after show(), so their colors are set on the
                // window afterwards.
                Window dialogWindow = dialog.getWindow();
                Button btnConfirm = (Button) dialogWindow.findViewById(android.R.id.button1);
                btnConfirm.setTextColor(getResources().getColor(R.color.dark_green));

                Button btnCancel = (Button) dialogWindow.findViewById(android.R.id.button2);
                btnCancel.setTextColor(getResources().getColor(R.color.orange));
            }
            break;

            case Taste:
            case Free:
            case VIP:
                break;

            default:
                isClickable = false;
                break;
        }

        // Blocked rows still report the click as handled, so nothing else reacts to it.
        if (!isClickable) {
            return true;
        }

        Test test = (Test) adapter.getChild(groupPosition, childPosition);
        ExamConfig.ensureRecordExists(test.getId(), getActivity());
        PapersActivity activity = (PapersActivity) getActivity();


        // The group position maps straight onto the exams list, because the adapter was built on
        // this same list.
        Exam exam = exams.get(groupPosition);
        // A zero exam score falls back to 600, so a score of 0 gives 600 while a score of 750
        // stays 750; the other values passed here are fixed.
        TopicModeDoorBell topicModeDoorBell = new TopicModeDoorBell("2016年",
                pageSet.getStr(),
                exam.getScore() == 0 ? 600 : exam.getScore(),
                "示例学院",
                400,
                400,
                test.getId(),
                test.getName());
        topicModeDoorBell.setEntranceNum(pageSet.getValue());
        TopicModeActivity.start(getActivity(), topicModeDoorBell);
        return true;
    }

    /**
     * Set by the Share branch of onChildClick and read in onResume.
     */
    private boolean shareClicked;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before super.onCreateView runs; loading here is driven by refresh() in onResume
        // instead.
        autoLoad = false;
        // Pairs with the unregister in onDestroyView, so MemberEvents arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        // Must be read before any load, because loadData dereferences pageSet.
        pageSet = (PageSet) getArguments().getSerializable(P_PAGE_SET);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        final UserInfo userInfo = EverStarApplication.userInfo;
        if (!userInfo.hasLogin() || userInfo.isVip()) {
            //未登录或已是vip用户时，直接刷新列表
            refresh();
        } else {
            //已登录的非vip用户，重新登录以刷新vip状态
            LoginRequest loginRequest = new LoginRequest(userInfo.username, userInfo.password, userInfo.getTmDevice());

            // RefreshCallback shows the refreshing state while the login runs and calls refresh()
            // when it finishes, so the list reloads only after the VIP status has been refreshed.
            LoginTask loginTask = new LoginTask(getActivity(), loginRequest, new RefreshCallback(this));
            loginTask.executeOnExecutor(Executors.newFixedThreadPool(8));

        }

        if (shareClicked) {
            adapter.notifyDataSetChanged();
        }
    }


}
