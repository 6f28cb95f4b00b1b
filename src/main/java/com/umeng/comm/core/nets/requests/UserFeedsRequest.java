/*
 * Fetches a user's feed list with a GET to v2/user/feeds.
 */
package com.umeng.comm.core.nets.requests;

import com.umeng.comm.core.constants.Constants;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Request;
import com.umeng.comm.core.nets.responses.FeedsResponse;

/**
 * 获取用户feed列表
 * 
 */
public class UserFeedsRequest extends Request<FeedsResponse> {

    public UserFeedsRequest(Listeners.FetchListener<FeedsResponse> listener) {
        super(Request.HttpType.GET, "v2/user/feeds", listener);
    }

    @Override
    protected void prepareParams() {
        // Always requests the first page: start is fixed at 0 and the page size comes from
        // Constants.COUNT. The base preparation is not called.
        mParams.addBodyParam("count", Constants.COUNT);
        mParams.addBodyParam("start", 0);
        mParams.addBodyParam("anonymous", "1");
    }
}
