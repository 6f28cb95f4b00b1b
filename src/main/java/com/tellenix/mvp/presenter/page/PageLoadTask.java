/*
 * Runs one page load for a BaseRefreshFragment. run is executed on a ThreadUtil worker: it marks
 * the owner as loading, posts a start runnable to the main thread, calls the owner's load method
 * for the chosen LoadingType, and posts the result to the main thread only if the owner is still
 * loading. onPostExecute then toggles the content and status views or calls the owner's success
 * hook for that type.
 */
package com.tellenix.mvp.presenter.page;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.tellenix.enumerate.LoadingType;
import com.tellenix.enumerate.PageStatus;
import com.tellenix.util.ThreadUtil;

import java.util.List;
import java.util.Map;

class PageLoadTask implements Runnable{
    final BaseRefreshFragment owner;
    private LoadingType loadingType = LoadingType.FirstLoading;


    public PageLoadTask(BaseRefreshFragment owner, LoadingType loadingType) {
        this.owner = owner;
        this.loadingType = loadingType;
    }

    /**
     * Despite the null check on params, the switch uses the field; run passes that same field, so
     * the two agree.
     */
    protected PageStatus doInBackground(LoadingType params) {
        if (params == null) {
            throw new IllegalArgumentException("PageLoadingAsyncTask params can not be null");
        }
        PageStatus result = PageStatus.Error;
        switch (loadingType) {
            case FirstLoading:
                result = loadFirst();
                break;
            case Refreshing:
                result = loadRefresh();
                break;
            case LoadingMore:
                result = loadMore();
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Null gives Error, and so does an empty List or Map; anything else is Success. An empty
     * ArrayList therefore counts as a failure, and on a first load it shows the empty view.
     */
    public PageStatus resolveStatus(Object result){
        PageStatus pageStatus = PageStatus.Error;
        if (result!=null){
            pageStatus = PageStatus.Success;
            if (result instanceof List && ((List)result).size()==0){
                pageStatus = PageStatus.Error;
            }
            if (result instanceof Map && ((Map)result).size()==0){
                pageStatus = PageStatus.Error;
            }
        }
        return pageStatus;
    }

    protected  void postLoadingDelay(){
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one.
        new Handler().postDelayed(new LoadingDelayRunnable(this), 20);
    }

    protected void onPostExecute(PageStatus result) {
        // Posts DelayedFinishRunnable after 700 ms. This happens for every result and type, before
        // the views are updated.
        new Handler().postDelayed(new DelayedFinishRunnable(this), 700);
        if (loadingType == LoadingType.FirstLoading) {
            switch (result) {
                case Error:
                    // With an empty or null getEmptyMessage, the text falls back to 还没有内容.
                    if (owner.showEmptyOnError) {
                        owner.statusView.setVisibility(View.VISIBLE);
                        owner.contentView.setVisibility(View.GONE);
                        owner.emptyText.setText(TextUtils.isEmpty(owner.getEmptyMessage())?"还没有内容":owner.getEmptyMessage());
                    }
                    break;
                case Success:
                    owner.statusView.setVisibility(View.GONE);
                    owner.contentView.setVisibility(View.VISIBLE);
                    owner.onFirstLoadSuccess();
                    break;
                default:
                    break;
            }
        } else if (loadingType == LoadingType.Refreshing) {
            switch (result) {
                case Success:
                    owner.onRefreshSuccess();
                    break;
                default:
                    break;
            }
        } else {
            switch (result) {
                case Success:
                    owner.onLoadMoreSuccess();
                    break;
                default:
                    break;
            }
        }
    }

    protected PageStatus loadFirst() {
        return resolveStatus(owner.loadFirstData());
    }

    protected PageStatus loadRefresh() {
        return resolveStatus(owner.loadRefreshData());
    }

    protected PageStatus loadMore() {
        return resolveStatus(owner.loadMoreData());
    }

    @Override
    public void run() {
        // The load runs synchronously on this worker thread, between the main-thread start notice
        // and the result post.
        owner.loading = true;
        ThreadUtil.runOnMainThread(new LoadStartRunnable(this));
        PageStatus result = doInBackground(loadingType);
        // If onDestroyView cleared the flag during the load, the result is dropped and no
        // main-thread callback is posted.
        if(owner.loading){
            ThreadUtil.runOnMainThread(new LoadResultRunnable(this,result));
        }
        owner.loading = false;
    }
}
