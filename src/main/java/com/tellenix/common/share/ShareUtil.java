/*
 * Starts QQ through two URL schemes: each public method appends its argument to a fixed prefix,
 * and open() fires an ACTION_VIEW intent, turning a missing handler into a false result and a
 * toast.
 */
package com.tellenix.common.share;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tellenix.util.LogUtils;
import com.tellenix.util.ToastUtil;

/**
 * Hands QQ group joins and QQ chats to the QQ app through its public URL schemes.
 */
public class ShareUtil {

    private static final String JOIN_GROUP_URI =
            "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D";
    private static final String CHAT_URI = "mqqwpa://im/chat?chat_type=wpa&uin=";

    /**
     * Opens QQ's join page of the group with the given key.
     *
     * @return false when no installed app handles it (a toast says so)
     */
    public static boolean joinQqGroup(Context context, String key) {
        // The key is appended exactly as given, without URL encoding, at the end of the prefix.
        return open(context, JOIN_GROUP_URI + key);
    }

    /** Opens a QQ chat with the given QQ number. */
    public static boolean showMessage(Context context, String qq) {
        return open(context, CHAT_URI + qq);
    }

    private static boolean open(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Needed because the context may be an application context rather than an activity, and
        // starting an activity from a non-activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            LogUtils.logException(ShareUtil.class, e);
            ToastUtil.show("未安装手机QQ或安装的版本不支持");
            return false;
        }
    }
}
