/*
 * Fetches topics with a GET to v2/topics/.
 */
package com.umeng.comm.core.nets.requests;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Request;
import com.umeng.comm.core.nets.responses.TopicResponse;

/**
 * 获取所有话题的request
 * 
 */
public class TopicsRequest extends Request<TopicResponse> {

    public TopicsRequest(Listeners.FetchListener<TopicResponse> listener) {
        super(Request.HttpType.GET, "v2/topics/", listener);
    }

    @Override
    protected void prepareParams() {
        // Asks for a fixed 300 topics in one call. super.prepareParams() is not called, so the
        // base preparation is skipped.
        mParams.addBodyParam("count", 300);
    }
}
