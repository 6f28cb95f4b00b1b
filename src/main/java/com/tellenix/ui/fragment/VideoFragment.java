/*
 * Shows the video section's home page: an ad banner, a list built from the prices data, and entry
 * rows that open MyCourseActivity, the download list, a Browser2Activity page, or a toast.
 * loadData starts a NetFirst request through CachedHttpClient, and a VideoHomePageCallback holding
 * this fragment handles the response. onLoadSuccess then rebuilds the views from homePage. While
 * the view exists the fragment is registered with EventBus, and a successful order message removes
 * the cached entry for the user-specific URL.
 */
package com.tellenix.ui.fragment;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellenix.R;
import com.tellenix.bean.VideoHomePageBean;
import com.tellenix.bean.doorbell.Broswer2DoorBell;
import com.tellenix.bean.eventbusmsg.OrderMessage;
import com.tellenix.global.EverStarApplication;
import com.tellenix.mvp.presenter.activity.MyCourseActivity;
import com.tellenix.ui.activity.Browser2Activity;
import com.tellenix.ui.adapter.VideoPricesAdapter;
import com.tellenix.ui.fragment.base.BaseFragment2;
import com.tellenix.ui.widget.Banner;
import com.tellenix.util.CachePolicy;
import com.tellenix.util.CachedHttpClient;
import com.tellenix.util.CollectionUtils;
import com.tellenix.util.LogUtils;
import com.tellenix.util.ToastUtil;
import com.tellenix.util.api.ApiUrls;
import com.tellenix.util.tools.ActivityNavigator;
import com.tellenix.video.download.DownloadListActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoFragment extends BaseFragment2 {


    private VideoPricesAdapter adapter;
    @Bind(R.id.banner)
    Banner mBanner;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.ll_video_answer)
    LinearLayout mLlVideoAnswer;
    @Bind(R.id.ll_ppt)
    LinearLayout mLlPpt;
    @Bind(R.id.ll_myvideos)
    LinearLayout mLlMyvideos;
    @Bind(R.id.ll_download)
    LinearLayout mLlDownload;
    @Bind(R.id.tv_error)
    TextView mTvError;

    @Bind(R.id.fl_empty)
    RelativeLayout mFlEmpty;
    /**
     * Home page data; refreshViews treats null like a page with no ads and no prices.
     */
    VideoHomePageBean homePage;


    @Override
    protected void onLoadSuccess() {

        refreshViews();
        loadingView.setEnabled(false);
    }

    @Override
    protected void onLoadFailed() {

    }

    @Override
    protected void onRetry() {

    }

    private void refreshViews() {
        // The banner is shown only when there is at least one ad; a null page hides it too.
        if (homePage == null || CollectionUtils.isEmpty(homePage.getAds())) {
            mBanner.setVisibility(View.GONE);
        } else {
            mBanner.setVisibility(View.VISIBLE);
            mBanner.setData(homePage);
            // ValueAnimator.ofInt with a single value runs from 0 to that value, here 105 dp in
            // pixels, over 1200 ms after a 400 ms delay; overshoot tension 3 carries it past the
            // end before it settles, and each frame goes to VideoBannerAnimatorListener.
            ValueAnimator animator = ValueAnimator
                    .ofInt(ActivityNavigator.dp2px(context, 105f)).setDuration(1200);
            animator.setStartDelay(400);
            animator.addUpdateListener(new VideoBannerAnimatorListener(this));
            animator.setInterpolator(new OvershootInterpolator(3f));
            animator.start();
        }

        // With no prices the list is hidden and the empty placeholder shown; otherwise a new
        // layout manager and adapter are created on every refresh.
        if (homePage == null || CollectionUtils.isEmpty(homePage.getPrices())) {
            mRecyclerView.setVisibility(View.GONE);
            mFlEmpty.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            adapter = new VideoPricesAdapter(homePage);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setVisibility(View.VISIBLE);
            mFlEmpty.setVisibility(View.GONE);
        }

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates the layout by its numeric resource id and binds the annotated fields to it.
        View view = inflater.inflate(2130903154, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public CharSequence getTitle() {
        return null;
    }

    @OnClick({R.id.ll_myvideos, R.id.ll_ppt, R.id.ll_video_answer, R.id.ll_download, R.id.tv_error})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_myvideos:
                MyCourseActivity.start(context);
                break;
            case R.id.ll_ppt:
                ToastUtil.show("敬请期待..", Toast.LENGTH_SHORT);
                break;
            case R.id.ll_download:
                ActivityNavigator.start(context, DownloadListActivity.class);
                break;
            case R.id.ll_video_answer:
                // The URL combines the user's phone number, the device value from userInfo and a
                // timestamp for the same course key used in loadData; userInfo must be set before
                // this row is clicked.
                String userId = EverStarApplication.userInfo.getPhoneNum();
                String url = ApiUrls.getBrowserUrl(userId, EverStarApplication.userInfo.getTmDevice(), "KUAIJICONGYE", ApiUrls.getTimestamp("KUAIJICONGYE"));
                Browser2Activity.launch(context, new Broswer2DoorBell("答疑板", url));
                break;
            case R.id.tv_error:
                // Hands the error row's click to the base class's retry.
                this.retry();
                break;
        }
    }

    /**
     * BACKGROUND mode keeps the cache removal off the main thread; when the post comes from the
     * main thread, EventBus runs this on a background thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onOrderMessage(OrderMessage msg) {

        // Null messages and any status other than Success are ignored.
        if (msg != null && msg.getStatus() == OrderMessage.Status.Success) {
            String url = ApiUrls.getUrlWithPhone(EverStarApplication.userInfo.getPhoneNum(), "KUAIJICONGYE");
            CachedHttpClient.getInstance(context.getApplicationContext()).removeCache(CachePolicy.NetFirst, url);
        }
    }


    @Override
    public Object loadData() {
        LogUtils.info(getClass(), "loadData Start" + System.currentTimeMillis());

        // Times are logged around handing over the callback, and the string "data" is returned
        // without touching the response, which VideoHomePageCallback receives.
        String url = ApiUrls.getUrl("KUAIJICONGYE");

        CachedHttpClient.getInstance(getActivity().getApplicationContext())
                .loadWithCallback(CachePolicy.NetFirst, url, new VideoHomePageCallback(this));
        LogUtils.info(getClass(), "loadData stop" + System.currentTimeMillis());
        return "data";
    }

    @Override
    public Object getEmptyData() {
        return null;
    }

    @Override
    public Object getErrorData() {
        return null;
    }

    @Override
    public void onFragmentStart() {

    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
    }

    @Override
    protected void onFragmentStop() {
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }


    public static VideoFragment newInstance(

            ) {
        // The arguments are an empty Bundle, because the fragment takes no parameters.
        Bundle args = new Bundle();

        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView supplies the view; fields are bound to it, and registering with
        // EventBus lets onOrderMessage receive posts.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }


    @Override
    public void onDestroyView() {
        // Pairs with onCreateView: the fields are cleared through the generated binder and the
        // EventBus registration is removed, so no messages arrive after the view is gone.
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
