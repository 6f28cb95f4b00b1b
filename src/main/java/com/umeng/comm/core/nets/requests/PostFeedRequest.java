/*
 * Publishes a new feed with a POST to v2/feed/. prepareParams turns the FeedItem given to the
 * constructor into body fields. It adds text and type, the coordinates with the address when both
 * exist, an optional custom field and a title that fits the configured length. The three add
 * helpers then append images, topic ids and mentioned user ids. A null feed leaves the body empty.
 */
package com.umeng.comm.core.nets.requests;

import android.text.TextUtils;
import android.util.Log;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.beans.ImageItem;
import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Request;
import com.umeng.comm.core.nets.responses.FeedItemResponse;

import java.util.List;

import org.json.JSONArray;

/**
 * 发表feed的request
 * 
 */
public class PostFeedRequest extends Request<FeedItemResponse> {

    /**
     * Set once in the constructor; prepareParams adds nothing when it is null.
     */
    FeedItem feedItem;

    public PostFeedRequest(FeedItem feed, Listeners.FetchListener<FeedItemResponse> listener) {
        super(Request.HttpType.POST, "v2/feed/", listener);
        feedItem = feed;
    }

    /**
     * Unlike the comment requests, images are not tagged or saved here. Under policy 0 the
     * original URLs are joined with ';' and the last ';' is dropped, for example "u1;u2".
     * Otherwise each item's JSON goes into an array sent as image_urls. A null imageUrls list
     * throws.
     */
    private void addImages() {
        if (feedItem.imageUrls.size() > 0) {
            JSONArray imgArray = new JSONArray();
            StringBuilder sb = new StringBuilder();
            for (ImageItem item : feedItem.imageUrls) {
                if (CommConfig.getUploadPolicy() == 0) {
                    sb.append(item.originImageUrl + ";");
                } else {
                    imgArray.put(item.toJsonObject());
                }
            }
            if (CommConfig.getUploadPolicy() == 0) {
                sb.deleteCharAt(sb.length() - 1);
                mParams.addBodyParam("img_str", sb.toString());
            } else {
                mParams.addBodyParam("image_urls", imgArray.toString());
            }
        }
    }

    /**
     * Joins topic ids with commas, for example "t1,t2". Nothing is added for a null or empty list.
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

    /**
     * Applies the same comma joining to the mentioned users' ids and sends them as related_uids.
     */
    private void addAtFriends() {
        List<CommUser> friends = feedItem.atFriends;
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
    }

    @Override
    protected void prepareParams() {
        if (feedItem != null) {
            mParams.addBodyParam("content", feedItem.text);
            mParams.addBodyParam("type", feedItem.type);
            // The three location fields go together or not at all. A Location with an empty
            // address, or an address with no Location, sends none of lat, lng and location.
            if (feedItem.location != null && !TextUtils.isEmpty(feedItem.locationAddr)) {
                mParams.addBodyParam("lat", feedItem.location.getLatitude());
                mParams.addBodyParam("lng", feedItem.location.getLongitude());
                mParams.addBodyParam("location", feedItem.locationAddr);
            }

            if (!TextUtils.isEmpty(feedItem.customField)) {
                mParams.addBodyParam("custom", feedItem.customField);
            }
            if (!TextUtils.isEmpty(feedItem.title)) {
                // A title longer than mFeedTitleLen is not sent, but the feed is still posted and
                // the error is logged with a stack trace. With a limit of 30, a 31-character title
                // produces no title field.
                if (feedItem.title.length() <= CommConfig.getConfig().mFeedTitleLen) {
                    mParams.addBodyParam("title", feedItem.title);
                } else {
                    Log.e("umeng Feed",
                            "feed title length can't be more that CommConfig.getConfig().mFeedTitleLen",
                            new Throwable());
                }
            }
            // For type 1 the type is added again, this time as the string "1", on top of the value
            // added above.
            if (feedItem.type == 1) {
                mParams.addBodyParam("type", "1");
            }
            addImages();
            addTopics();
            addAtFriends();
        }
    }
}
