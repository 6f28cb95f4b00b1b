/*
 * Small stand-in for the Umeng community SDK (com.umeng.comm), written for this project
 * (not the vendor's code). It holds only the members this project uses.
 */
package com.umeng.comm.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.beans.Source;
import com.umeng.comm.core.constants.Constants;
import com.umeng.comm.core.constants.ErrorCode;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.login.LoginListener;
import com.umeng.comm.core.nets.Response;
import com.umeng.comm.core.nets.responses.CommentResponse;
import com.umeng.comm.core.nets.responses.FeedItemResponse;
import com.umeng.comm.core.nets.responses.PortraitUploadResponse;
import com.umeng.comm.core.nets.responses.SimpleResponse;
import com.umeng.comm.core.utils.DeviceUtils;
import com.umeng.comm.core.utils.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The community service. There is no community server here: this stand-in keeps the community
 * in memory for the life of the process. A self-account sign-in records the app's own account;
 * comments posted on a feed are kept and listed back, newest first, a page of Constants.COUNT
 * at a time. onStart runs on the caller's thread, onComplete on the main thread.
 */
public class CommunitySDK {

    private static final String TAG = "CommunitySDK";
    private static final int ERR_NOT_LOGGED_IN = 20001;
    private static final int ERR_NOT_FOUND = 20002;
    private static final String COMMENTS_PAGE_URL = "http://api.community.example/v2/feed/comments";
    private static final String USER_PREFS = "umeng_comm_user_info";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, CommUser> usersBySourceUid = new HashMap<String, CommUser>();
    /** Comments of each feed, newest first. */
    private final Map<String, List<Comment>> commentsByFeed = new HashMap<String, List<Comment>>();
    /** Ids of the users who liked each comment. */
    private final Map<String, Set<String>> likesByComment = new HashMap<String, Set<String>>();
    private CommUser loginUser;
    private int lastUserId;
    private int lastCommentId;

    public CommunitySDK(Context context) {
        DeviceUtils.setContext(context);
    }

    /** Takes the app key from the manifest meta-data UMENG_APPKEY, when there is one. */
    public void initSDK(Context context) {
        DeviceUtils.setContext(context);
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object appKey = info.metaData.get("UMENG_APPKEY");
                if (appKey != null) {
                    Constants.UMENG_APPKEY = appKey.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Signs in with the app's own account: uid is the account id, name the display name. The
     * same uid always gets the same community user.
     */
    public void loginToUmengServerBySelfAccount(Context context, String uid, String name,
            LoginListener listener) {
        DeviceUtils.setContext(context);
        if (listener != null) {
            listener.onStart();
        }
        CommUser user;
        synchronized (this) {
            CommUser known = usersBySourceUid.get(uid);
            if (known == null) {
                known = new CommUser();
                known.id = String.valueOf(++lastUserId);
                known.sourceUid = uid;
                known.source = Source.SELF_ACCOUNT;
                usersBySourceUid.put(uid, known);
            }
            if (!TextUtils.isEmpty(name)) {
                known.name = name;
            }
            loginUser = known;
            user = known;
        }
        Context appContext = DeviceUtils.getContext();
        if (appContext != null) {
            appContext.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE).edit()
                    .putString("id", user.id).apply();
        }
        if (listener != null) {
            // Sign-in always reports NO_ERROR here, since no server is asked; the Umeng SDK can
            // answer a failure code instead.
            mainHandler.post(new CommunitySDKLoginRunnable(listener, ErrorCode.NO_ERROR, user));
        }
    }

    /** The first page of the feed's comments. */
    public void fetchFeedComments(String feedId, Listeners.FetchListener<CommentResponse> listener) {
        start(listener);
        CommentResponse response = new CommentResponse();
        synchronized (this) {
            response.result = commentsPage(feedId, 0);
        }
        deliver(listener, response);
    }

    /** The feed with its current comment count. */
    public void fetchFeedWithId(String feedId, Listeners.FetchListener<FeedItemResponse> listener) {
        start(listener);
        FeedItemResponse response = new FeedItemResponse();
        FeedItem feed = new FeedItem();
        feed.id = feedId;
        synchronized (this) {
            List<Comment> comments = commentsByFeed.get(feedId);
            feed.commentCount = comments == null ? 0 : comments.size();
        }
        response.result = feed;
        deliver(listener, response);
    }

    /** Posts a comment as the signed-in user; without a sign-in the answer is ERR_NOT_LOGGED_IN. */
    public void postComment(Comment comment, Listeners.FetchListener<SimpleResponse> listener) {
        start(listener);
        SimpleResponse response = new SimpleResponse();
        synchronized (this) {
            if (loginUser == null) {
                response.errCode = ERR_NOT_LOGGED_IN;
            } else {
                Comment stored = copyOf(comment);
                stored.id = String.valueOf(++lastCommentId);
                stored.creator = comment.creator != null ? comment.creator : loginUser;
                stored.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                        .format(new Date());
                stored.likeCount = 0;
                stored.liked = false;
                stored.nextPageUrl = null;
                List<Comment> comments = commentsByFeed.get(comment.feedId);
                if (comments == null) {
                    comments = new ArrayList<Comment>();
                    commentsByFeed.put(comment.feedId, comments);
                }
                comments.add(0, stored);
            }
        }
        deliver(listener, response);
    }

    /** Likes a comment as the signed-in user. */
    public void postCommentlike(String commentId, Listeners.FetchListener<SimpleResponse> listener) {
        start(listener);
        SimpleResponse response = new SimpleResponse();
        synchronized (this) {
            Comment stored = findComment(commentId);
            if (loginUser == null) {
                response.errCode = ERR_NOT_LOGGED_IN;
            } else if (stored == null) {
                response.errCode = ERR_NOT_FOUND;
            } else {
                Set<String> likers = likesByComment.get(commentId);
                if (likers == null) {
                    likers = new HashSet<String>();
                    likesByComment.put(commentId, likers);
                }
                if (likers.add(loginUser.id)) {
                    stored.likeCount++;
                }
            }
        }
        deliver(listener, response);
    }

    /**
     * Loads the page a nextPageUrl points at. Comment pages are filled from the kept comments;
     * any other response type, or no address, answers an empty response.
     */
    public <T> void fetchNextPageData(String url, Class<T> responseClass,
            Listeners.FetchListener<T> listener) {
        start(listener);
        T response = null;
        try {
            response = responseClass.newInstance();
        } catch (Exception e) {
            Log.e(TAG, "cannot create " + responseClass + ": " + e);
        }
        if (response instanceof CommentResponse && !TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            String feedId = uri.getQueryParameter("feed_id");
            int startIndex = 0;
            try {
                startIndex = Integer.parseInt(uri.getQueryParameter("start"));
            } catch (NumberFormatException e) {
                Log.e(TAG, "bad page address " + url);
            }
            synchronized (this) {
                ((CommentResponse) response).result = commentsPage(feedId, startIndex);
            }
        }
        deliver(listener, response);
    }

    /** Sets the signed-in user's portrait to the image at iconUrl. */
    public void updateUserProtrait(String iconUrl,
            Listeners.FetchListener<PortraitUploadResponse> listener) {
        start(listener);
        PortraitUploadResponse response = new PortraitUploadResponse();
        synchronized (this) {
            if (loginUser == null) {
                response.errCode = ERR_NOT_LOGGED_IN;
            } else {
                loginUser.iconUrl = iconUrl;
            }
        }
        deliver(listener, response);
    }

    private List<Comment> commentsPage(String feedId, int startIndex) {
        List<Comment> page = new ArrayList<Comment>();
        List<Comment> comments = commentsByFeed.get(feedId);
        if (comments == null || startIndex < 0 || startIndex >= comments.size()) {
            return page;
        }
        int end = Math.min(comments.size(), startIndex + Constants.COUNT);
        String nextPageUrl = null;
        if (end < comments.size()) {
            nextPageUrl = Uri.parse(COMMENTS_PAGE_URL).buildUpon()
                    .appendQueryParameter("feed_id", feedId)
                    .appendQueryParameter("start", String.valueOf(end))
                    .build().toString();
        }
        for (int i = startIndex; i < end; i++) {
            Comment copy = copyOf(comments.get(i));
            Set<String> likers = likesByComment.get(copy.id);
            copy.liked = loginUser != null && likers != null && likers.contains(loginUser.id);
            copy.nextPageUrl = nextPageUrl;
            page.add(copy);
        }
        return page;
    }

    private Comment findComment(String commentId) {
        for (List<Comment> comments : commentsByFeed.values()) {
            for (Comment comment : comments) {
                if (comment.id != null && comment.id.equals(commentId)) {
                    return comment;
                }
            }
        }
        return null;
    }

    /** The fields a posted comment carries here (the app posts feed, text and creator only). */
    private static Comment copyOf(Comment source) {
        Comment copy = new Comment();
        copy.id = source.id;
        copy.feedId = source.feedId;
        copy.text = source.text;
        copy.creator = source.creator;
        copy.createTime = source.createTime;
        copy.likeCount = source.likeCount;
        copy.liked = source.liked;
        copy.nextPageUrl = source.nextPageUrl;
        return copy;
    }

    private static void start(Listeners.FetchListener<?> listener) {
        if (listener != null) {
            listener.onStart();
        }
    }

    private <T> void deliver(Listeners.FetchListener<T> listener, T response) {
        if (listener == null) {
            return;
        }
        if (response instanceof Response && ((Response) response).errCode != ErrorCode.NO_ERROR) {
            Log.e(TAG, "community call answered error " + ((Response) response).errCode);
        }
        mainHandler.post(new CommunitySDKDeliverRunnable<T>(listener, response));
    }
}
