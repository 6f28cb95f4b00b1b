/*
 * Fetches topics for categories with a GET to v2/topics/category_topics and hands the parsed
 * TopicResponse to the listener; it adds no parameters of its own.
 */
package com.umeng.comm.core.nets.requests;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Request;
import com.umeng.comm.core.nets.responses.TopicResponse;

public class CategoryTopicsRequest extends Request<TopicResponse> {
    public CategoryTopicsRequest(Listeners.FetchListener<TopicResponse> listener) {
        super(Request.HttpType.GET, "v2/topics/category_topics", listener);
    }
}
