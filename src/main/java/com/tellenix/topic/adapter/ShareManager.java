/*
 * Builds a share text from a string resource plus a question URL and opens the system share
 * chooser. Only the first getInstance call captures the context and course id; later calls return
 * the same instance and ignore their arguments.
 */
package com.tellenix.topic.adapter;

import android.content.Context;
import android.content.Intent;

import com.tellenix.R;
import com.tellenix.global.UserInfo;
import com.tellenix.util.Md5Utils;

public class ShareManager {

    private static ShareManager instance = null;

    private static Context context;

    private static int courseId;

    private ShareManager() {
    }

    public static synchronized ShareManager getInstance(Context mContext, int mCurrentTopicId) {
        if (instance == null) {
            context = mContext;
            ShareManager.instance = new ShareManager();
            ShareManager.courseId = mCurrentTopicId;
        }
        return instance;
    }

    /**
     * Appends the MD5 of the current username as ShareUserName unless the username is the fixed
     * guest name.
     */
    private String buildShareUrl(int courseId, int questionId) {
        String shareUrl = "www.exam-share.example/webq/KUAIJICONGYE/" + courseId + ".html?questionId=" + questionId;
        String userName = UserInfo.getInstance().username;
        String md5 = Md5Utils.md5(userName);
        boolean isGuest = userName.equals("guestKuaiJiCongYe");
        if (!isGuest) {
            shareUrl += "&ShareUserName=" + md5;
        }
        return shareUrl;
    }

    /**
     * 分享一道具体的问题
     *
     * @param questionId 问题的ID
     */
    public void shareQuestion(int questionId) {


        Intent textIntent = new Intent();
        textIntent.setAction(Intent.ACTION_SEND);
        textIntent.setType("text/*");
        String shareContent = context.getString(R.string.share_h_text);
        shareContent += buildShareUrl(courseId, questionId);
        textIntent.putExtra(Intent.EXTRA_TEXT, shareContent);
        // Needed because the stored context may not be an Activity, and starting an activity from
        // such a context requires a new task.
        textIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(textIntent, "分享"));

    }
}
