/*
 * Base for paged loading. The first execute argument must be a LoadingType: doInBackground stores
 * it in loadingType and calls the matching abstract loader, and that loader's PageStatus becomes
 * the task result. resolveStatus lets subclasses turn a loaded object into Success or Error.
 */
package com.tellenix.loader;

import android.os.AsyncTask;

import com.tellenix.enumerate.LoadingType;
import com.tellenix.enumerate.PageStatus;

import java.util.List;
import java.util.Map;

/**
 * 分页数据加载后台异步任务基类
 */
public abstract class PageLoadingTask extends AsyncTask {

    /**
     * Starts as FirstLoading and is overwritten at the start of every doInBackground, so it always
     * holds the mode of the latest run.
     */
    public LoadingType loadingType = LoadingType.FirstLoading;

    /**
     * 加载第一页的数据内容
     */
    protected abstract PageStatus loadFirstPage();

    /**
     * 加载下一页的数据内容
     */
    protected abstract PageStatus loadMore();

    /**
     * 刷新数据
     */
    protected abstract PageStatus loadRefresh();

    /**
     * 根据[数据]判断加载状态
     */
    public PageStatus resolveStatus(Object result) {
        PageStatus status = PageStatus.Error;
        if (result != null) {
            status = PageStatus.Success;
            // A non-null but empty List or Map still counts as Error. For example, an empty
            // ArrayList gives Error, a one-item list gives Success, and a non-empty String gives
            // Success.
            if ((result instanceof List) && ((List) result).size() == 0) status = PageStatus.Error;
            if ((result instanceof Map) && ((Map) result).size() == 0) status = PageStatus.Error;
        }
        return status;
    }

    @Override
    protected PageStatus doInBackground(final Object[] params) {
        // Only null is checked here; an empty params array or a first element that is not a
        // LoadingType throws when it is read or cast below.
        if (params[0] == null) {
            throw new IllegalArgumentException("PageLoadingAsyncTask params can not be null");
        }
        loadingType = (LoadingType) params[0];
        // Stays Error when the switch falls to default.
        PageStatus status = PageStatus.Error;
        switch (loadingType) {
            case FirstLoading:
                status = loadFirstPage();
                break;
            case LoadingMore:
                status = loadMore();
                break;
            case Refreshing:
                status = loadRefresh();
                break;
            default:
                break;
        }
        return status;
    }

}
