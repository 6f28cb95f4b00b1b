/*
 * Fills a screen of clickable rows and count labels. onCreateContentView inflates the layout,
 * binds its views with Butter Knife, hides the counts and registers a listener on the shared
 * EverStarApplication.userInfo. loadData stores a TopicLibFgtBean in topicLibBean, and
 * updateViews, which dereferences that field, writes the counts and user text and then shows the
 * labels. onPageResume calls reload each time, and onClick maps each tapped id to an activity
 * start, a VIP check or a group join; onDestroyView unbinds the views and removes the listener
 * that setupViews added.
 */
package com.tellenix.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellenix.bean.TopicLibFgtBean;
import com.tellenix.bean.doorbell.FavoriteShow;
import com.tellenix.common.share.ShareUtil;
import com.tellenix.enumerate.PageSet;
import com.tellenix.exam.FavoriteShowList;
import com.tellenix.R;
import com.tellenix.global.EverStarApplication;
import com.tellenix.global.UserInfo;
import com.tellenix.ui.activity.Login2Activity;
import com.tellenix.ui.activity.PapersActivity;
import com.tellenix.ui.activity.PapersRankActivity;
import com.tellenix.ui.fragment.base.BaseFragment2;
import com.tellenix.ui.widget.DialogHelper;
import com.tellenix.util.AnimationUtil;
import com.tellenix.util.StringUtils;
import com.tellenix.util.ToastUtil;
import com.tellenix.util.tools.ActivityNavigator;

public class TopicLibFragment extends BaseFragment2{
    @Bind(R.id.tv_QQ)
    TextView mTvQQ;
    @Bind(R.id.tv_ad_text)
    TextView mTvAdText;
    @Bind(R.id.chapter_info)
    ImageView mChapterInfo;
    @Bind(R.id.rl_chapter_practice)
    View mRlChapterPractice;
    @Bind(R.id.high_frequency)
    ImageView mHighFrequency;
    @Bind(R.id.rl_topic_rank)
    View mRlTopicRank;
    @Bind(R.id.pay)
    ImageView mPay;
    @Bind(R.id.rl_soft_charge)
    View mRlSoftCharge;
    @Bind(R.id.tv_topiccount_ido)
    TextView mTvTopiccountIdo;
    @Bind(R.id.tv_myrank_today)
    TextView mTvMyrankToday;
    @Bind(R.id.rl_rank)
    RelativeLayout mRlRank;
    @Bind(R.id.simulation)
    ImageView mSimulation;
    @Bind(R.id.tv_simulation)
    TextView mTvSimulation;
    @Bind(R.id.rl_mockexam)
    RelativeLayout mRlMockexam;
    @Bind(R.id.iv_over_years)
    ImageView mIvOverYears;
    @Bind(R.id.tv_over_years)
    TextView mTvOverYears;
    @Bind(R.id.rl_history_topic)
    RelativeLayout mRlHistoryTopic;
    @Bind(R.id.tv_my_collect)
    TextView mTvMyCollect;
    @Bind(R.id.tv_my_collection_count)
    TextView mTvMyCollectionCount;
    @Bind(R.id.rl_mycollection)
    RelativeLayout mRlMycollection;
    @Bind(R.id.tv_my_error)
    TextView mTvMyError;
    @Bind(R.id.tv_my_wrong_count)
    TextView mTvMyWrongCount;
    @Bind(R.id.rl_mywrong_topic)
    RelativeLayout mRlMywrongTopic;
    @Bind(R.id.tv_my_collects)
    TextView mTvMyCollects;
    @Bind(R.id.tv_my_note_count)
    TextView mTvMyNoteCount;
    @Bind(R.id.rl_my_note)
    RelativeLayout mRlMyNote;
    @Bind(R.id.tv_my_schdule_desc)
    TextView mTvMySchduleDesc;
    @Bind(R.id.tv_my_schdule)
    TextView mTvMySchdule;
    @Bind(R.id.rl_myschdule)
    RelativeLayout mRlMyschdule;

    private  ViewPager viewPager;

    /**
     * Null until loadData runs; updateViews reads it without a null check, so updateViews must not
     * run before loadData has filled it.
     */
    TopicLibFgtBean topicLibBean;

    /**
     * Kept so onDestroyView can pass the same instance to removeListener.
     */
    private UserInfoListener userInfoListener;

    /**
     * Besides the schedule placeholder, hides the five count labels; updateViews is the only place
     * that makes them visible again, while mTvMySchdule stays hidden.
     */
    private void setupViews() {
        mTvMySchduleDesc.setText(R.string.intelligent_component_is_under_construction);
        mTvMySchdule.setVisibility(View.GONE);

        mTvTopiccountIdo.setVisibility(View.GONE);
        mTvMyCollectionCount.setVisibility(View.GONE);
        mTvMyNoteCount.setVisibility(View.GONE);
        mTvMyrankToday.setVisibility(View.GONE);
        mTvMyWrongCount.setVisibility(View.GONE);
        // Runs on every onCreateContentView; onDestroyView removes the listener again.
        userInfoListener = new UserInfoListener(this);
        EverStarApplication.userInfo.addListener(userInfoListener);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_topiclib, container, false);
        // Binding must come before setupViews, which dereferences the bound fields and would throw
        // NullPointerException otherwise.
        ButterKnife.bind(this, root);
        setupViews();
        return root;
    }

    @Override
    public Object loadData() {
        // Stores the bean read with the application context in topicLibBean; the returned string
        // carries none of that data.
        topicLibBean = TopicLibFgtBean.getData(getActivity().getApplicationContext());
        return "data";
    }

    @Override
    public Object getDefaultData() {
        return null;
    }


    @Override
    protected void onPreload() {

    }
    @Override
    protected void updateViews() {
        mRefreshLayout.setEnabled(false);
        // Re-applies the shared user info to the header views on every data update.
        updateUserInfo(EverStarApplication.userInfo);

        // Only a zero count is replaced with a prompt. A non-zero count or rank is written as
        // its value.
        if (topicLibBean.getTopicCountDoneToday() == 0) {
            mTvTopiccountIdo.setText(R.string.recommand_text_to_do_paper);
        } else {
            // Appending "" turns the number into text, so TextView shows it as is; an int passed
            // to setText would be read as a string resource id instead. For example, a count of 7
            // is shown as "7".
            mTvTopiccountIdo.setText(topicLibBean.getTopicCountDoneToday() + "");
        }
        if (topicLibBean.getRankToday() == 0) {
            mTvMyrankToday.setText(R.string.recommand_text_to_rank);
        } else {
            mTvMyrankToday.setText(topicLibBean.getRankToday() + "");
        }

        // Unlike the two values above, these three counts are written without a zero check, so
        // zero appears as "0".
        mTvMyCollectionCount.setText(topicLibBean.getMyCollecionCounts() + "");

        mTvMyWrongCount.setText(topicLibBean.getMyWrongTopicCounts() + "");

        mTvMyNoteCount.setText(topicLibBean.getMyNotesCounts() + "");

        // The labels become visible only after their text is set, undoing the GONE from
        // setupViews.
        mTvTopiccountIdo.setVisibility(View.VISIBLE);
        mTvMyCollectionCount.setVisibility(View.VISIBLE);
        mTvMyNoteCount.setVisibility(View.VISIBLE);
        mTvMyrankToday.setVisibility(View.VISIBLE);
        mTvMyWrongCount.setVisibility(View.VISIBLE);

    }

    @Override
    public CharSequence getErrorMessage() {
        return "哎呀网络不好";
    }

    @Override
    public void onPageResume() {
        // Calls the inherited reload on every resume, not only the first time the page is shown.
        super.onPageResume();
        reload();
    }

    /**
     * Does nothing when mTvAdText is null, which is the case before bind and after unbind; mTvQQ
     * is bound and cleared together with it, so it is non-null inside the check as well.
     */
    void updateUserInfo(UserInfo info) {
        if (mTvAdText != null) {
            // Selecting the banner lets a marquee ellipsize scroll if the layout sets one, because
            // TextView runs a marquee only while the view is selected or focused.
            mTvAdText.setSelected(true);
            if (TextUtils.isEmpty(info.getQq())) {
                mTvQQ.setText(R.string.main_title_join_account);
            } else {
                // Builds the label from the qq string resource followed by the QQ value in the
                // orange color, so only the value is highlighted.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(mContext.getString(R.string.qq));
                int color = getResources().getColor(R.color.orange);
                builder.append(StringUtils.colorText(info.getQq(), color));
                mTvQQ.setText(builder);
                // With REVERSE and a repeat count of 5, the animation runs six passes of
                // alternating direction after a 200 ms start offset; the sixth pass runs backward,
                // so it finishes at the value it started from.
                AlphaAnimation animation = AnimationUtil.createAlphaAnimation(0.2f, 1, 1000);
                animation.setRepeatMode(AlphaAnimation.REVERSE);
                animation.setStartOffset(200);
                animation.setRepeatCount(5);
                mTvQQ.startAnimation(animation);
            }

            // An empty info, or one containing the character 群, is replaced by a fixed welcome
            // line; any other info is shown as given.
            if (TextUtils.isEmpty(info.getInfo()) || info.getInfo().contains("群")) {
                mTvAdText.setText("欢迎使用星题库");
            } else {
                mTvAdText.setText(info.getInfo());
            }
        }
    }

    @Override
    public void onPagePause() {

    }

    @Override
    protected void onRetry() {

    }

    @Override
    public void onHide() {

    }

    @Override
    public void onShow() {


    }

    @OnClick({R.id.tv_QQ, R.id.tv_ad_text, R.id.rl_chapter_practice, R.id.rl_myschdule,
        R.id.rl_soft_charge,
        R.id.rl_mockexam,
        R.id.rl_rank,
        R.id.rl_history_topic,
        R.id.rl_mycollection,
        R.id.rl_mywrong_topic,
        R.id.rl_my_note,
        R.id.rl_topic_rank

    })
    public void onClick(View v) {
        // tv_QQ and tv_ad_text share one branch: the user's key is passed to
        // ShareUtil.joinQqGroup, and an empty or null key makes the tap do nothing.
        switch (v.getId()) {
            case R.id.tv_QQ:
            case R.id.tv_ad_text:
                UserInfo info = EverStarApplication.userInfo;
                String out_trade_no = info.getKey();
                if (!TextUtils.isEmpty(out_trade_no)) {
                    ShareUtil.joinQqGroup(mContext, out_trade_no);
                }
                break;

            case R.id.rl_chapter_practice:
                PapersActivity.start(mContext, PageSet.FreeTopic);
                break;

            case R.id.rl_topic_rank:
                PapersActivity.start(mContext, PageSet.ForecastTopic);

                break;
            case R.id.rl_soft_charge:
                // A VIP user gets a toast and the method returns early; everyone else goes through
                // DialogHelper.runIfLoggedIn with an OpenPayPageRunnable for this fragment.
                if(EverStarApplication.userInfo.isVip()){
                    ToastUtil.show("您已经是题库VIP，无需再次购买",1);
                    return;
                }
                DialogHelper.runIfLoggedIn(mContext,new OpenPayPageRunnable(this));

                break;

            case R.id.rl_mockexam:
                PapersActivity.start(mContext, PageSet.MockExam);
                break;


            case R.id.rl_rank:
                ActivityNavigator.start(mContext, PapersRankActivity.class);

                break;

            case R.id.rl_history_topic:
                PapersActivity.start(mContext, PageSet.HistoryTopic);
                break;
            case R.id.rl_mycollection:
                // The three list rows open the same FavoriteShowList screen and differ only in the
                // PageSet value wrapped in FavoriteShow.
                FavoriteShowList.start2(mContext, new FavoriteShow(PageSet.MyCollection.getValue()));
                break;
            case R.id.rl_mywrong_topic:
                FavoriteShowList.start2(mContext, new FavoriteShow(PageSet.MyWrongTopic.getValue()));
                break;
            case R.id.rl_my_note:
                FavoriteShowList.start2(mContext, new FavoriteShow(PageSet.MyNote.getValue()));

                break;
            // The schedule row takes no action, matching the placeholder text set in setupViews.
            case R.id.rl_myschdule:

                break;

            case R.id.login:
                ActivityNavigator.start(mContext, Login2Activity.class);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding first nulls the view fields, so from then on updateUserInfo returns at its
        // mTvAdText check; removeListener then receives the instance that setupViews stored in
        // userInfoListener.
        ButterKnife.unbind(this);
        EverStarApplication.userInfo.removeListener(userInfoListener);
        super.onDestroyView();
    }

    public static TopicLibFragment newInstance() {
        Bundle args = new Bundle();
        TopicLibFragment fragment = new TopicLibFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
