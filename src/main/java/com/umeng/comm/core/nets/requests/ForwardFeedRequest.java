/*
 * Forwards an existing feed with a POST to v2/feed/forward. The caller passes the forwarding
 * FeedItem to setFeedItem before the request is prepared. prepareParams then copies the source
 * feed id, type, text, optional custom field, topic ids, mentioned user ids and location address
 * into the body. Topic ids and user ids are each sent as one comma-joined string.
 */
package com.umeng.comm.core.nets.requests;

import android.text.TextUtils;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Request;
import com.umeng.comm.core.nets.responses.FeedItemResponse;
import com.umeng.comm.core.utils.Log;

import java.util.List;

/**
 * 转发feed请求
 * 
 */
public class ForwardFeedRequest extends Request<FeedItemResponse> {

    /**
     * Set only through setFeedItem and read during prepareParams.
     */
    FeedItem feedItem;

    public ForwardFeedRequest(Listeners.FetchListener<FeedItemResponse> listener) {
        super(Request.HttpType.POST, "v2/feed/forward", listener);
    }

    /**
     * Joins topic ids with commas, so ids a, b and c become "a,b,c". A null or empty topic list
     * adds no topic_ids field.
     */
    private void addTopics() {
        List<Topic> topics = feedItem.topics;
        if (topics != null && topics.size() > 0) {
            int size = topics.size();
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < size; i++) {
                buffer.append(topics.get(i).id);
                if (i != (size - 1)) {
                    buffer.append(",");
                }
            }
            mParams.addBodyParam("topic_ids", buffer.toString());
        }
    }

    public void setFeedItem(FeedItem feedItem) {
        this.feedItem = feedItem;
    }

    @Override
    protected void prepareParams() {
        // 参数检查
        if (feedItem == null) {
            // With no feed set, the body is left empty; the request itself is not stopped here.
            Log.e(TAG, "### 要转发的feed 为空");
            return;
        }
        // feed_id is the id of feedItem.sourceFeed, the feed being forwarded, so sourceFeed must
        // be set or this line throws.
        mParams.addBodyParam("feed_id", feedItem.sourceFeed.id);
        mParams.addBodyParam("type", feedItem.type);
        mParams.addBodyParam("content", feedItem.text);

        // Topic
        addTopics();
        // custom
        if (!TextUtils.isEmpty(feedItem.customField)) {
            mParams.addBodyParam("custom", feedItem.customField);
        }

        // at 好友
        List<CommUser> friends = feedItem.atFriends;
        // Uses the same comma joining as addTopics, applied to the mentioned users' ids.
        if (friends != null && friends.size() > 0) {
            int size = friends.size();
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < size; i++) {
                buffer.append(friends.get(i).id);
                if (i != (size - 1)) {
                    buffer.append(",");
                }
            }
            mParams.addBodyParam("related_uids", buffer.toString());
        }

        // Location
        mParams.addBodyParam("location", feedItem.locationAddr);

    }
}
