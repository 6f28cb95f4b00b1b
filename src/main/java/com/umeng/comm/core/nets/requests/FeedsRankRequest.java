/*
 * Fetches ranked feeds with a GET to v2/feeds/rank.
 */
package com.umeng.comm.core.nets.requests;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Request;
import com.umeng.comm.core.nets.responses.FeedsResponse;

/**
 * 排序feed的request
 * 
 */
public class FeedsRankRequest extends Request<FeedsResponse> {

    public FeedsRankRequest(Listeners.FetchListener<FeedsResponse> listener) {
        super(Request.HttpType.GET, "v2/feeds/rank", listener);
    }

    /**
     * The override is empty and does not call super, so whatever the base prepareParams would add
     * is skipped for this request.
     */
    @Override
    protected void prepareParams() {

    }
}
