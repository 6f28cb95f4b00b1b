/*
 * Maps the three BaseRefreshFragment loads to three page hooks. loadData, used for the first load,
 * goes to loadCurrentPage, while a refresh and a load-more bypass loadData. Which page is current
 * is state the subclass keeps itself, shared by these worker-thread hooks.
 */
package com.tellenix.ui.fragment.base;

/**
 * A paged RecyclerView list: the first load reads the current page, a pull at the top reads the
 * first page again and a pull at the bottom reads the next page. Each hook runs on a worker thread
 * and returns the list the adapter shows.
 */
public abstract class BaseRefreshListFragment extends BaseRecyclerFragment {

    public abstract Object loadCurrentPage();

    public abstract Object refreshPage();

    public abstract Object loadNextPage();

    @Override
    public Object loadData() {
        return loadCurrentPage();
    }

    @Override
    public Object loadRefreshData() {
        return refreshPage();
    }

    @Override
    public Object loadMoreData() {
        return loadNextPage();
    }
}
