/*
 * Fetches the latest version name in the background and, on the UI thread, compares it with the
 * installed version name. When they differ it stores the new version and shows an update dialog
 * whose confirm action is an UpdateConfirmAction bound to this task.
 */
package com.tellenix.task;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.tellenix.ui.widget.DialogHelper;
import com.tellenix.util.AppVersionUtils;
import com.tellenix.util.CachedHttpClient;
import com.tellenix.util.CachePolicy;
import com.tellenix.util.PreferenceUtil;
import com.tellenix.util.ToastUtil;
import com.tellenix.util.api.ApiUrls;

/**
 * 检查版本更新的Task
 */
public class VersionCheckTask extends AsyncTask<Void, Void, String> {

    /**
     * Package-private because UpdateConfirmAction reads it through its owner reference.
     */
    final Activity activity;
    private final boolean manualCheck;

    public VersionCheckTask(Activity activity, boolean manualCheck) {
        this.activity = activity;
        this.manualCheck = manualCheck;
    }

    protected String doInBackground(Void... params) {
        String productType = "KUAIJICONGYE";
        String api = ApiUrls.versionCheckUrl(productType);
        CachedHttpClient httpClient = CachedHttpClient.getInstance(activity);
        String result = httpClient.loadString(CachePolicy.NetFirst, api);
        String newVersion = null;
        if (!TextUtils.isEmpty(result)) {
            // Removes newlines and trims, so a reply of " 2.3.1\n" becomes "2.3.1".
            newVersion = result.replace("\n", "").trim();
        }
        return newVersion;
    }

    @Override
    protected void onPostExecute(String newVersion) {
        super.onPostExecute(newVersion);
        // An empty or matching version ends here. The toast appears only for an automatic check
        // (manualCheck false) whose fetched version equals the installed one.
        if (TextUtils.isEmpty(newVersion) || newVersion.equals(AppVersionUtils.getVersionName())) {
            //返回的版本和本机版本一致，用户界面提示已是最新版本
            if ((!manualCheck) && newVersion != null && newVersion.equals(AppVersionUtils.getVersionName())) {
                ToastUtil.show(activity.getString(2131231107), Toast.LENGTH_SHORT);
            }
            return;
        }
        // Automatic checks always show the dialog; a manual check skips it only when the new
        // version equals the stored ignore_version.
        if (!PreferenceUtil.getString("ignore_version", "").equals(newVersion)
                || !manualCheck) {//当前版本并不是忽略版本
            // Saves the offered version under curVer before the dialog opens.
            PreferenceUtil.putString("curVer", newVersion);

            DialogHelper.showVersionUpdateDialog(activity, "软件更新", newVersion,
                    "升级", "取消", "不再提醒", new UpdateConfirmAction(this), manualCheck);
        }
    }
}
