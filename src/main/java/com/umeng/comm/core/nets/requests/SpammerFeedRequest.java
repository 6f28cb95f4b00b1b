/*
 * Reports a feed as spam with a POST to v2/spammer/feed. The feed id given to the constructor is
 * added as target_id after the base preparation.
 */
package com.umeng.comm.core.nets.requests;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Request;
import com.umeng.comm.core.nets.responses.SimpleResponse;

public class SpammerFeedRequest extends Request<SimpleResponse> {

    private String targetId;

    public SpammerFeedRequest(String id, Listeners.FetchListener<SimpleResponse> listener) {
        super(Request.HttpType.POST, "v2/spammer/feed", listener);
        targetId = id;
    }

    @Override
    protected void prepareParams() {
        super.prepareParams();
        getParams().addBodyParam("target_id", targetId);
    }

}
