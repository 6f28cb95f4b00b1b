/*
 * Base fragment that wraps a subclass's content view in a top-pull SwipyRefreshLayout and overlays
 * a status view used for the empty state. Subclasses supply the data for the first load, refresh
 * and load more, and PageLoadTask runs each of these on a ThreadUtil worker, maps the result to a
 * PageStatus and calls back into the success hooks. The loading flag is shared with PageLoadTask:
 * onDestroyView clears it, so a load finishing afterwards does not post its result.
 */
package com.tellenix.mvp.presenter.page;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.tellenix.R;
import com.tellenix.enumerate.LoadingType;
import com.tellenix.util.LogUtils;
import com.tellenix.util.ThreadUtil;

public  abstract class BaseRefreshFragment extends BasePresenterFragment implements SwipyRefreshLayout.OnRefreshListener{
    /**
     * One params instance is shared by several addView calls in onCreateView.
     */
    public ViewGroup.LayoutParams matchParentParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
    public SwipyRefreshLayout refreshLayout;

    /**
     * 首次显示错误时，显示空置图
     */
    public boolean showEmptyOnError = true;
    View contentView;
    View statusView;
    TextView emptyText;
    /**
     * Set and cleared by PageLoadTask.run; clearing it while a load is running stops that load's
     * result from being posted.
     */
    boolean loading;    //是否正在加载中
    /**
     * When false, nothing loads until startFirstLoad is called or the empty text is tapped.
     */
    public boolean loadOnCreateView = true;
    /**
     * 初始化内容控件
     */
    public abstract View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstaceState);

    public abstract Object loadFirstData();
    public abstract Object loadRefreshData();

    /**
     * Returns null by default, which PageLoadTask treats as Error, so onLoadMoreSuccess is not
     * called unless a subclass overrides this.
     */
    public Object loadMoreData(){
        return null;
    }

    /**
     * 初次响应成功
     */
    protected abstract void onFirstLoadSuccess();

    /**
     * 刷新成功
     */
    protected abstract void onRefreshSuccess();

    /**
     * 载入更多成功
     */
    protected void onLoadMoreSuccess(){}

    /**
     * 空置提示语
     */
    public abstract CharSequence getEmptyMessage();

    /**
     * A non-null view replaces the inflated status view; emptyText and its click listener stay on
     * the inflated layout, which is then not added.
     */
    public View getErrorView(){
        return null;
    }



    protected void startFirstLoad(){
        // Runs the same first-load path as onCreateView, for subclasses that set loadOnCreateView
        // to false.
        ThreadUtil.execute(new PageLoadTask(this, LoadingType.FirstLoading));
    }

    private LinearLayout topContainer;
    public View getTopView(){
        return  null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        LogUtils.info("onCreateView", "执行了" + getClass().getName());
        refreshLayout = new SwipyRefreshLayout(parent.getContext());
        refreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
        refreshLayout.setColorSchemeColors(parent.getResources().getColor(R.color.blue),
                parent.getResources().getColor(R.color.yellow),
                parent.getResources().getColor(R.color.green),
                parent.getResources().getColor(R.color.red));
        // The pull distance needed to trigger a refresh, passed to the layout as 100.
        refreshLayout.setDistanceToTriggerSync(100);
        refreshLayout.setOnRefreshListener(this);
        contentView = createContentView(inflater,parent,savedInstanceState);
        refreshLayout.addView(contentView,matchParentParams);
        statusView = inflater.inflate(R.layout.empty_view, null);
        emptyText = (TextView) statusView.findViewById(R.id.empty_tv);
        emptyText.setOnClickListener(new RefreshClickListener(this));
        FrameLayout container = new FrameLayout(parent.getContext());
        // With a top view, a vertical LinearLayout puts it at wrap-content height above the
        // refresh layout, which takes the remaining space.
        if(getTopView()==null){
            container.addView(refreshLayout, matchParentParams);
        }else{
            topContainer = new LinearLayout(parent.getContext());
            topContainer.setOrientation(LinearLayout.VERTICAL);
            topContainer.addView(getTopView(),new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            topContainer.addView(refreshLayout,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(topContainer);
        }
        if(getErrorView()!=null){
            statusView = getErrorView();
        }
        // The status view starts hidden and is added last, so it sits above the content when
        // PageLoadTask shows it.
        statusView.setVisibility(View.GONE);
        container.addView(statusView, matchParentParams);
        container.setBackgroundResource(android.R.color.white);
        if (loadOnCreateView) {
            ThreadUtil.execute(new PageLoadTask(this, LoadingType.FirstLoading));
        }
        return container;
    }



    @Override
    public void onDestroyView() {
        // Clears the flag, so a load still running does not post its result to views that are
        // being destroyed.
        loading = false;
        super.onDestroyView();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A top pull maps to Refreshing and a bottom pull to LoadingMore; other directions do
        // nothing.
        switch (direction){
            case TOP:
                ThreadUtil.execute(new PageLoadTask(this, LoadingType.Refreshing));
                break;
            case BOTTOM:
                ThreadUtil.execute(new PageLoadTask(this,LoadingType.LoadingMore));
                break;
            default:
                break;
        }
    }
}
