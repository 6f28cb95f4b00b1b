/*
 * Builds one '#'-separated feedback message from the singleton UserInfo, the activity's advice
 * text and app details. It sends the message through MessageSender.send with the value 4000. It
 * then posts SubmitAdviceSuccessTask to the UI thread.
 */
package com.tellenix.ui.activity;

import com.tellenix.global.UserInfo;
import com.tellenix.util.AppVersionUtils;
import com.tellenix.util.MessageSender;

class SubmitAdviceTask implements Runnable {

    final SoftFeedbackActivity activity;

    final String prefix;

    final String suffix;

    SubmitAdviceTask(SoftFeedbackActivity softfeedbackactivity, String prefix, String suffix) {
        this.activity = softfeedbackactivity;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    @Override
    public void run() {
        UserInfo userInfo = UserInfo.getInstance();
        // The fields come in this order: the fixed header, user name, password, the getTmDevice()
        // value, then prefix joined directly to the typed advice, the version name and the app
        // name string, and last a '#' and suffix.
        String s = new StringBuilder().append(("#E@V#E@R#S@T#A@RADVICE#")).append(userInfo.username).append('#').append(userInfo.password).append('#').append(userInfo.getTmDevice()).append('#').append(prefix).append(activity.mEtAdvice.getText().toString()).append(" 软件版本号:").append(AppVersionUtils.getVersionName(activity)).append(" 软件名称：").append(activity.getString(2131230961)).append("#").append(suffix).toString();
        MessageSender.send(4000, s);
        // Reached only if send returns normally. If send throws, run ends before this line and no
        // toast is shown.
        activity.runOnUiThread(new SubmitAdviceSuccessTask(this));
    }
}
