/*
 * Fetches a topic's ranked feed list with a GET to v2/topic/feeds/rank. It overrides nothing, so
 * the base parameter preparation applies unchanged.
 */
package com.umeng.comm.core.nets.requests;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Request;
import com.umeng.comm.core.nets.responses.FeedsResponse;

/**
 * 获取话题feed排序列表
 * 
 */
public class TopicFeedsRankRequest extends Request<FeedsResponse> {

    public TopicFeedsRankRequest(Listeners.FetchListener<FeedsResponse> listener) {
        super(Request.HttpType.GET, "v2/topic/feeds/rank", listener);
    }
}
