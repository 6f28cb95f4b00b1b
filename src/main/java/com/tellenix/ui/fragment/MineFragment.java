/*
 * Shows the signed-in user's profile summary, points and the app version, offers a menu of links,
 * and reacts to taps on those rows. Views are bound when the view is created. refreshUserInfo then
 * fills them from the shared EverStarApplication.userInfo when the views are set up, when the
 * fragment resumes, and when a UserEvent arrives on the event bus. setupVersionInfo also adds a
 * listener to that same user info object and decides whether the update hint shows. onDestroyView
 * undoes the bus registration, the view binding and the listener together, so each creation of the
 * view has to be matched by one destroy.
 */
package com.tellenix.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellenix.R;
import com.tellenix.bean.doorbell.Broswer2DoorBell;
import com.tellenix.data.listener.ProductUpdateListener;
import com.tellenix.event.UserEvent;
import com.tellenix.task.VersionCheckTask;
import com.tellenix.global.EverStarApplication;
import com.tellenix.global.Gender;
import com.tellenix.global.UserInfo;
import com.tellenix.ui.activity.Browser2Activity;
import com.tellenix.ui.activity.Login2Activity;
import com.tellenix.ui.activity.UserInfoActivity;
import com.tellenix.ui.fragment.base.BaseFragment2;
import com.tellenix.ui.widget.DialogHelper;
import com.tellenix.ui.widget.UserIcon;
import com.tellenix.util.AppVersionUtils;
import com.tellenix.util.CollectionUtils;
import com.tellenix.util.PreferenceUtil;
import com.tellenix.util.ToastUtil;
import com.tellenix.util.tools.ActivityNavigator;
import com.tellenix.video.util.NetworkChecker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的界面
 */
public class MineFragment extends BaseFragment2 {

    @Bind(R.id.ivUserIcon)
    UserIcon userIcon;

    @Bind(R.id.ivVipIcon)
    ImageView ivVipIcon;

    @Bind(R.id.tvAccount)
    TextView tvAccount;

    @Bind(R.id.tvProfession)
    TextView tvProfession;

    @Bind(R.id.tvCoinsCount)
    TextView tvCoinsCount;

    @Bind(R.id.rlCoins)
    RelativeLayout rlCoins;//积分兑换

    @Bind(R.id.rlReport)
    RelativeLayout rlReport;

    @Bind(R.id.rlShare)
    RelativeLayout rlShare;

    @Bind(R.id.homeUpdateProduct)
    TextView homeUpdateProduct;

    @Bind(R.id.ivUpdateTips)
    ImageView ivUpdateTips;

    @Bind(R.id.tvVersion)
    TextView tvVersion;

    @Bind(R.id.rlProductUpdate)
    RelativeLayout rlProductUpdate;

    @Bind(R.id.rlMoreProduct)
    RelativeLayout rlMoreProduct;

    @Bind(R.id.rlAgent)
    RelativeLayout rlAgent;
    /**
     * Kept as a field so onDestroyView removes the exact instance that setupVersionInfo added to
     * the user info.
     */
    private ProductUpdateListener productUpdateListener;//用于监听更新
    public MineFragment() {
    }

    @Override
    public Object getDataTag() {
        return "data";
    }

    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void updateViews() {
        super.updateViews();

        setupVersionInfo();
    }

    private void setupVersionInfo() {
        refreshUserInfo();
        productUpdateListener = new MineFragmentUserListener(this);
        tvVersion.setText(AppVersionUtils.getVersionName());
        EverStarApplication.userInfo.addListener(productUpdateListener);

        // The tip appears only when the device is online and the stored "curVer" differs from the
        // running version name. Because the running name is the default, a missing key never shows
        // it. For example, a stored "2.1" while "2.0" is running shows the tip, and a stored "2.0"
        // leaves the tip as laid out.
        if (NetworkChecker.isConnected(getActivity()) && !PreferenceUtil.getString("curVer", AppVersionUtils.getVersionName()).equals(AppVersionUtils.getVersionName())) {
            ivUpdateTips.setVisibility(View.VISIBLE);
        }
    }

    private void refreshUserInfo() {
        // Returns early when the views are gone, because onResume and bus events can call in after
        // ButterKnife.unbind has set the fields to null. The other views are bound and cleared
        // together with these two.
        if (tvAccount == null || ivVipIcon == null) {
            return;
        }
        UserInfo userInfo = EverStarApplication.userInfo;
        final boolean hasLogin = userInfo.hasLogin();
        tvAccount.setText(hasLogin ? userInfo.getNickName() : getString(R.string.not_login));
        // A logged-in user with an empty nickname gets the unnamed-user label instead of blank
        // text.
        if (TextUtils.isEmpty(tvAccount.getText())) {
            tvAccount.setText(R.string.fragment_mine_unnamed_user);
        }

        if (hasLogin) {
            // The gender icon is drawn to the right of the name. Any gender other than Male gets
            // the female icon, and a logged-out state clears the icon.
            tvAccount.setCompoundDrawablesWithIntrinsicBounds(0, 0, (userInfo.getGender() == Gender.Male) ? R.drawable.icon_male : R.drawable.female_icon, 0);
        } else {
            tvAccount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        ivVipIcon.setVisibility(userInfo.isVip() ? View.VISIBLE : View.GONE);
        tvCoinsCount.setText(mContext.getString(R.string.coin_icon) + userInfo.getIntegral());
        // Builds "phone|" followed by the formatted exam name with one fixed substring stripped;
        // logged-out users see only the exam name.
        String phoneNum = hasLogin ? userInfo.getPhoneNum() + "|" : "";
        tvProfession.setText(phoneNum + getString(R.string.exam_name_format).replace("星题库", ""));
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, null);
        ButterKnife.bind(this, view);
        // EventBus throws if the same subscriber registers twice, so this call relies on
        // onDestroyView unregistering before the view is created again.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onSwipeRefresh(com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection callback) {
        super.onSwipeRefresh(callback);
    }

    /**
     * Delivered on the main thread because refreshUserInfo writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChanged(UserEvent event) {
        refreshUserInfo();
    }

    @OnClick({R.id.tvAccount, R.id.ivUserIcon, R.id.rlCoins, R.id.rlReport, R.id.rlShare, R.id.rlProductUpdate, R.id.rlMoreProduct, R.id.rlAgent})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping either the name or the avatar opens the profile screen when logged in, and
            // the login screen otherwise.
            case R.id.tvAccount:
            case R.id.ivUserIcon: //进入个人信息
                if (EverStarApplication.userInfo.hasLogin()) {
                    UserInfoActivity.start(getContext());
                } else {
                    ActivityNavigator.startActivity(mContext, Login2Activity.class);
                }
                break;

            case R.id.rlCoins://积分兑换
                openBrowser(getActivity(), getString(R.string.exchange_course), "http://www.exam-app.example/exchange/");
                break;

            case R.id.rlReport: {// 帮助中心
                Broswer2DoorBell bd = new Broswer2DoorBell("帮助中心", "http://www.exam-app.example/product/answer_android.html");
                Browser2Activity.launch(getActivity(), bd);
                break;
            }
            case R.id.rlShare: {// 分享

                DialogHelper.showShareDialog(getActivity());
                break;
            }
            case R.id.rlProductUpdate: {// 产品更新
                // Taps that CollectionUtils.isFastClick reports as too quick are dropped, which
                // also leaves the tip and the stored preference untouched.
                if (!CollectionUtils.isFastClick()) {
                    ivUpdateTips.setVisibility(View.INVISIBLE);
                    // The saved value is put back after the branch below whether or not a check
                    // was started, so the user's earlier ignore choice survives a manual check.
                    String keepIgnoreVersion = PreferenceUtil.getString("ignore_version", "");//保存之前忽略的版本号
                    PreferenceUtil.putString("ignore_version", "");//设置为空，避免因忽略版本设置而不提示新版本
                    if (NetworkChecker.isConnected(getActivity())) {
                        new VersionCheckTask(getActivity(), false).execute();
                    } else {
                        ToastUtil.show(mContext.getString(R.string.network_not_connected), Toast.LENGTH_SHORT);
                    }
                    PreferenceUtil.putString("ignore_version", keepIgnoreVersion);//忽略掉的版本号重新设置回去
                }
                break;
            }
            case R.id.rlMoreProduct: {// 产品更多产品
                openBrowser(getActivity(), getString(R.string.product_other), "http://www.exam-app.example/product/mDownload.html");
                break;
            }
            case R.id.rlAgent: {//成为代理
                openBrowser(getActivity(), getString(R.string.agent_join), "http://m.exam-app.example/join.html");
                break;
            }
        }
    }

    /**
     * Wraps the title and address in a Broswer2DoorBell and opens Browser2Activity from the
     * hosting activity.
     */
    private void openBrowser(Context context, String title, String url) {
        Broswer2DoorBell bd = new Broswer2DoorBell(title, url);
        Browser2Activity.launch(getActivity(), bd);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears each hook set up when the view was created: the bus subscription from
        // onCreateContentView, the ButterKnife fields, and the user info listener from
        // setupVersionInfo.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        EverStarApplication.userInfo.removeListener(productUpdateListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onPageShow() {

    }

    @Override
    protected void onPageHide() {

    }

    @Override
    public void onPageDestroy() {

    }

    @Override
    public void onPageStart() {

    }

    @Override
    public void onPageStop() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes each time the fragment returns to the foreground, so profile or login changes
        // made in the screens opened from onClick show up.
        refreshUserInfo();
    }
}
