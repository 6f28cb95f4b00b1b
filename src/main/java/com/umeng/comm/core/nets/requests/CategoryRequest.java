/*
 * Fetches the community category list with a GET to v2/topic/community_categories and hands the
 * parsed CategoryResponse to the listener; it adds no parameters of its own.
 */
package com.umeng.comm.core.nets.requests;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Request;
import com.umeng.comm.core.nets.responses.CategoryResponse;

public class CategoryRequest extends Request<CategoryResponse> {
    public CategoryRequest(Listeners.FetchListener<CategoryResponse> listener) {
        super(Request.HttpType.GET, "v2/topic/community_categories", listener);
    }

}
