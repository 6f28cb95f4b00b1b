/*
 * Static helpers that build, show and usually return Android dialogs for confirmations, comment
 * entry, version updates, login prompts, phone calls and sharing. Several of them share one
 * sequence: fill an AlertDialog.Builder with listener objects, create and show the dialog, then
 * find the positive and negative buttons in its window and recolour them with a shared pair of
 * colour resources. Features that need a login go through runIfLoggedIn, which otherwise falls
 * back to showMessageDialog with its default text. showShareDialog hands off to showShareSheet,
 * which wires five bottom-sheet entries to their own click listeners.
 */
package com.tellenix.ui.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.DrawableRes;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.tellenix.R;
import com.tellenix.bean.AppVersion;
import com.tellenix.global.EverStarApplication;
import com.tellenix.util.PreferenceUtil;
import com.tellenix.util.StringUtils;
import com.tellenix.util.api.ApiUrls;

import java.util.Timer;

import javax.annotation.Nullable;

public class DialogHelper {

    /**
     * 弹出一个带确定和取消按钮的 Dialog
     *
     * @param activity
     * @param message
     * @param okText    确定按钮上的文字
     * @param cancelText
     * @param runnable 点击确定的回调函数
     */
    public static AlertDialog showRunnableDialog(Activity activity, @DrawableRes int iconResId, CharSequence title, CharSequence message
            , String okText, String cancelText, Runnable runnable) {

        // Each button gets its own listener object, and only the positive one is built around
        // runnable, so the caller's action is tied to the confirm button alone.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(
                        okText,

                        new RunnableClickListener(runnable))

                .setNegativeButton(cancelText, new CancelClickListener());
        AlertDialog dialog = builder
                .create();
        // -1 means no icon; any other value, 0 included, is passed to setIcon as a drawable
        // resource.
        if (iconResId != -1) {
            dialog.setIcon(iconResId);
        }
        // show must come before the button lookups below, because the standard button views are
        // only in place in the window once the dialog has been shown.
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        // button1 is the positive button and button2 the negative one in the platform AlertDialog
        // layout; this pair of colour resources is the same one used by the other recoloured
        // dialogs in this class.
        Button okBtn = (Button) dialogWindow.findViewById(android.R.id.button1);
        okBtn.setTextColor(activity.getResources().getColor(2131623989));
        Button cancelBtn = (Button) dialogWindow.findViewById(android.R.id.button2);
        cancelBtn.setTextColor(activity.getResources().getColor(2131624023));
        // The shown dialog is returned so the caller can dismiss it or attach further listeners.
        return dialog;
    }



    /**
     * Builds a comment input dialog from an inflated layout, anchored to the bottom at full width,
     * restores the draft saved in preferences under comm_content, and requests the keyboard
     * shortly after it appears. The send button uses the caller's listener, while the back button,
     * the editor's back key and dismissal each get a dedicated listener.
     */
    public static AlertDialog showCommentDialog(final Activity activity, View.OnClickListener listener) {
        View view = LayoutInflater.from(activity).inflate(
                2130903096, null);
        Button btn_send = (Button) view.findViewById(R.id.btn_comment_add);
        btn_send.setOnClickListener(listener);
        Button btn_back = (Button) view.findViewById(R.id.btn_comment_back);
        final CommentEditText commentText = (CommentEditText) view.findViewById(R.id.et_comment_content);
        commentText.setText(PreferenceUtil.getString("comm_content", ""));
        // Puts the cursor after the restored draft so typing continues it; with no saved draft the
        // position is 0.
        commentText.setSelection(commentText.getText().length());
        // The second builder argument is a theme resource id.
        final AlertDialog commentDialog = new AlertDialog.Builder(activity, 2131493248).create();
        // Showing first lets AlertDialog install its own layout; the setContentView on the window
        // below then replaces it with the inflated view.
        commentDialog.show();
        // The editor's back-key listener is given both the dialog and the editor.
        commentText.setBackListener(new HideKeyboardListener(commentDialog, commentText));
        Window window = commentDialog.getWindow();
        window.setContentView(view);
        // Clearing FLAG_ALT_FOCUSABLE_IM allows the input method to attach to the editor in this
        // dialog window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager.LayoutParams wl = window.getAttributes();
        // MATCH_PARENT width with bottom gravity stretches the dialog along the bottom edge;
        // setAttributes is what applies the width change to the window.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(wl);
        // A one-shot Timer runs ShowKeyboardTask on its own timer thread 200 ms after the dialog
        // was shown, once the window is on screen.
        Timer timer = new Timer();
        timer.schedule(new ShowKeyboardTask(commentText), 200L);

        btn_back.setOnClickListener(new CloseDialogClickListener(commentDialog));
        // The dismiss listener is given the editor, and it fires whichever way the dialog closes.
        commentDialog.setOnDismissListener(new CommentDismissListener(commentText));
        return commentDialog;
    }

    /**
     * 弹出一个确定按钮的 Dialog， 带有图片
     * 这个icon是在alert dialog的title上面的
     * @param activity
     * @param message
     * @param okText
     * @param cancelText
     * @param runnable
     */
    public static AlertDialog showIconConfirmDialog(Activity activity, CharSequence title,CharSequence message,
                                     String okText, String cancelText,
                                     Runnable runnable) {
        // Same flow as showRunnableDialog, but with a fixed icon and a separate pair of listener
        // classes.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(
                        okText,
                        new RunnableClickListener2(runnable))

                .setNegativeButton(cancelText,
                        new CancelClickListener2());
        AlertDialog dialog = builder
                .create();

        // The icon is always set here, with no -1 check as in showRunnableDialog.
        dialog.setIcon(2130838086);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        Button okBtn = (Button) dialogWindow.findViewById(android.R.id.button1);
        okBtn.setTextColor(activity.getResources().getColor(2131623989));
        Button cancelBtn = (Button) dialogWindow.findViewById(android.R.id.button2);
        cancelBtn.setTextColor(activity.getResources().getColor(2131624023));
        return dialog;

    }
    /**
     * 弹出发现新版本的 Dialog，可带忽略按钮
     *
     * @param activity
     * @param message
     * @param okText
     * @param cancelText
     * @param runnable
     * @param isShowIgnore
     */
    public static AlertDialog showVersionUpdateDialog(Activity activity, CharSequence title, CharSequence message,
                                       String okText, String cancelText, String ignoreText,
                                       Runnable runnable, boolean isShowIgnore) {
        // The visible message is a fixed prefix followed by message, while the ignore listener is
        // built from message alone, so it receives the version text without the prefix.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage("发现了新版本:" + message)
                .setPositiveButton(okText,
                        new RunnableClickListener3(runnable))
                .setNeutralButton(isShowIgnore ? ignoreText : "",
                        new IgnoreVersionClickListener(message))
                .setNegativeButton(cancelText, new DismissOnClickListener());

        AlertDialog versionUpdateDialog = builder.create();
        versionUpdateDialog.show();
        Window dialogWindow = versionUpdateDialog.getWindow();
        Button okBtn = (Button) dialogWindow.findViewById(android.R.id.button1);
        okBtn.setTextColor(activity.getResources().getColor(2131623989));
        Button cancelBtn = (Button) dialogWindow.findViewById(android.R.id.button2);
        cancelBtn.setTextColor(activity.getResources().getColor(2131624023));
        // button3 is the neutral button; findViewById still finds it while hidden, so recolouring
        // it is harmless then.
        Button neutralBtn = (Button) dialogWindow.findViewById(android.R.id.button3);
        neutralBtn.setTextColor(activity.getResources().getColor(2131623989));
        return versionUpdateDialog;
    }

    /**
     * 显示消息提示对话框
     *
     * @param context
     */
    public static AlertDialog showMessageDialog(Activity context, String message) {
        //对话框
        if (TextUtils.isEmpty(message)) {
            // A null or empty message falls back to a string resource; runIfLoggedIn relies on
            // this by passing null.
            message = context.getString(2131231071);
        }
        // Builder.show() creates and shows in one step, so the button lookups below already find
        // the buttons; the positive listener is given the activity.
        AlertDialog message_dialog = new AlertDialog.Builder(context)
                .setTitle(context.getString(2131231090))
                .setMessage(message)
                .setPositiveButton(context.getString(2131231022),
                        new OpenSettingsClickListener(context))
                .setIcon(2130838596)
                .setNegativeButton(context.getString(2131230977),
                        new CancelClickListener3()).show();
        Window dialogWindow = message_dialog.getWindow();
        Button okBtn = (Button) dialogWindow.findViewById(android.R.id.button1);
        okBtn.setTextColor(context.getResources().getColor(2131623989));
        Button cancelBtn = (Button) dialogWindow.findViewById(android.R.id.button2);
        cancelBtn.setTextColor(context.getResources().getColor(2131624023));

        return message_dialog;

    }

    /**
     * 弹出分享面板
     *
     * @param   context
     */
    public static void showShareDialog(Activity context) {
        // This string resource becomes showShareSheet's title argument, next to the URL looked up
        // under the KUAIJICONGYE key and a drawable resource that is decoded into the share
        // bitmap.
        String imgPath =context.getString(2131231101);
        DialogHelper.showShareSheet(context,
                ApiUrls.getUrl("KUAIJICONGYE"), imgPath, 2130838086, 4);
    }

    /**
     * 呼叫弹出框
     *
     * @param activity
     * @param content_dialog 提示的内容
     * @param phone          未使用，拨打的号码取用户的手机号，没有时取客服电话
     */
    public static void showCallDialog(final Activity activity, CharSequence content_dialog, @Nullable String phone) {
        // Whichever number is chosen overwrites the phone argument; for example, an empty profile
        // phone makes both the message suffix and CallClickListener use the string resource.
        final String phoneNumber = EverStarApplication.userInfo.getPhone();
        if (StringUtils.isEmpty(phoneNumber)) {
            phone = activity.getString(2131230950);
        }else {
            phone =  phoneNumber;
        }
        // The message is content_dialog directly followed by the number, coloured as one piece,
        // and the call listener receives that same number.
        AlertDialog callDialog = new AlertDialog.Builder(activity).setTitle("拨打")
                .setMessage(StringUtils.colorText(content_dialog + phone, activity.getResources().getColor(2131623989)))
                .setPositiveButton(StringUtils.colorText("拨打", activity.getResources().getColor(2131623989)),
                        new CallClickListener(phone, activity))
                .setNegativeButton(activity.getString(2131230977),
                        new DismissClickListener()).create();
        callDialog.setIcon(android.R.drawable.ic_menu_call);
        callDialog.show();
        Window dialogWindow = callDialog.getWindow();
        Button okBtn = (Button) dialogWindow.findViewById(android.R.id.button1);
        okBtn.setTextColor(activity.getResources().getColor(2131623989));
        Button cancelBtn = (Button) dialogWindow.findViewById(android.R.id.button2);
        cancelBtn.setTextColor(activity.getResources().getColor(2131624023));
    }

    /**
     *   需要登录之后才可以操作的功能
     *
     * @param activity
     * @param runnable
     */
    public static void runIfLoggedIn(Activity activity, Runnable runnable) {
        // A logged-in user's action runs right away on the calling thread; otherwise
        // showMessageDialog is called with null so its default text is used.
        if (EverStarApplication.userInfo.hasLogin()) {
            runnable.run();
        } else {
            DialogHelper.showMessageDialog(activity, null);
        }
    }


    /**
     * 显示分享面板
     *
     * @param activity
     * @param url       分享链接的的路径
     * @param title     分享标题
     * @param imgResId  分享显示的图片资源id
     * @param type      分享的类型
     */
    public static void showShareSheet(Activity activity, String url,
                                      String title, int imgResId, int type) {
        // Uses the framework AlertDialog, not the support one, and shows it first so that
        // setContentView and the view lookups below act on a created window.
        final android.app.AlertDialog dlg = new android.app.AlertDialog.Builder(activity).show();
        // 先设置布局
        dlg.setContentView(2130903125);
        // 然后设置窗体的属性
        Window window = dlg.getWindow();
        // 1.定义窗体在屏幕底部显示
        window.setGravity(Gravity.BOTTOM);
        // 2.去除窗体的边框
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // 3.在底部显示的动画
        window.setWindowAnimations(2131493078);
        // 4.设置点击外部窗口关闭
        dlg.setCanceledOnTouchOutside(true);
        // Being cancelable also lets the back key close the sheet.
        dlg.setCancelable(true);
        // 5.设置窗体的大小
        int width = activity.getWindow().getWindowManager().getDefaultDisplay().getWidth();
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        final TextView shareToQQ = (TextView) dlg.findViewById(R.id.share_to_qq_centent);
        final TextView copyLink = (TextView) dlg.findViewById(R.id.share_copy_link_centent);
        final TextView copyText = (TextView) dlg.findViewById(R.id.share_copy_text_centent);
        final TextView shareToMsg = (TextView) dlg.findViewById(R.id.share_to_msg_centent);
        final TextView apCall = (TextView) dlg.findViewById(R.id.share_call_client_centent);
        // The bitmap is decoded once and shared by the four sharing listeners.
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(),
                imgResId);
        // Listeners given the dialog can close the sheet themselves; ShareClickListener2 dismisses
        // it before sharing.
        shareToQQ.setOnClickListener(new ShareClickListener2(dlg, activity, title,
                url, bitmap));

        copyLink.setOnClickListener(new ShareImageClickListener(dlg, activity,
                title, url, bitmap));

        copyText.setOnClickListener(new ShareClickListener(activity, title,
                url, bitmap, type, dlg));

        shareToMsg.setOnClickListener(new ShareWithDialogClickListener(dlg, activity, title, url, bitmap, type));

        // The last entry's listener receives only the URL and activity, not the dialog or bitmap.
        apCall.setOnClickListener(new LinkClickListener(url, activity));
    }

    /**
     * 弹出版本更新的dialog
     *
     * @param versionInfo 跟新的信息
     * @param activity
     */
    public static void showAppUpdateDialog(AppVersion versionInfo, Activity activity) {

        // Download sits on the negative button and cancel on the positive one; cancel is added
        // only when the update is optional, so a forced update offers download alone.
        AlertDialog.Builder ad = new AlertDialog.Builder(activity)
                .setTitle("版本更新" + versionInfo.getVersionName())
                .setMessage(versionInfo.getMessage())
                .setNegativeButton("下载",
                        new StartDownloadClickListener());
        if (!versionInfo.isForceUpdate()) {
            ad.setPositiveButton("取消", new DismissClickListener2());
        }
        final AlertDialog dialog = ad.create();
        // The key listener is attached in both cases and checks isForceUpdate itself when back is
        // pressed.
        dialog.setOnKeyListener(new ForceUpdateKeyListener(versionInfo));
        // 强制更新时,点击空白区域不能使该对话框dismiss
        if (versionInfo.isForceUpdate()) {
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.show();
    }

}
