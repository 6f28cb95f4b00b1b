/*
 * Starts EverStarService with the AppStart action and checks what it sends to the test server. A
 * guest start only stores the server host in preferences and in ExamConfig.SERVER_HOST, and
 * uploads neither device info nor usage logs. A signed-in start uploads the device info, then any
 * unsent usage log, and marks that log as uploaded. Crash log files are sent to the FTP folder,
 * and the whole crash directory is removed afterwards.
 */
package com.tellenix.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.tellenix.AppHost;
import com.tellenix.TestPack;
import com.tellenix.WithServer;
import com.tellenix.bean.eslog.UserChapterInfo;
import com.tellenix.database.DatabaseHelper;
import com.tellenix.everstar.db.ChapterDbHelper;
import com.tellenix.exam.ExamConfig;
import com.tellenix.global.EverStarApplication;
import com.tellenix.global.UserInfo;
import com.tellenix.util.PreferenceUtil;
import com.tellenix.util.constant.PrefKeys;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EverStarServiceTest extends WithServer {

    private static final String USER = "13800000001";

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void appStart() throws Exception {
        EverStarService.startService(app(), ServiceAction.AppStart);
        // The 2000 ms wait gives the service's network work time to finish before anything is
        // checked.
        AppHost.runFor(2000);
    }

    private static SQLiteDatabase db() {
        return DatabaseHelper.getInstance(app()).getWritableDatabase();
    }

    @Test
    public void guestStartSavesTheLookedUpServerAddressAndUploadsNothingOfTheUser() throws Exception {
        // Resetting the user info leaves the app as the guest.
        EverStarApplication.userInfo.resetUserInfo(app());
        appStart();
        assertEquals(AppHost.server.host(), PreferenceUtil.getString("ServerIp", null));
        assertEquals(AppHost.server.host(), ExamConfig.SERVER_HOST);
        assertNull(AppHost.server.deviceInfo(UserInfo.GUEST));
        assertTrue(AppHost.server.usageLogs(UserInfo.GUEST).isEmpty());
    }

    @Test
    public void signedInStartUploadsTheDeviceInfoThenTheUsageLogKeptAndMarksItUploaded() throws Exception {
        TestPack.login(app());
        appStart();
        Map<String, String> info = AppHost.server.deviceInfo(USER);
        assertEquals("Android", info.get("os"));
        assertEquals(USER, info.get("username"));
        // The -1 default tells an unset state apart from the 0 written after the upload.
        assertEquals(0, PreferenceUtil.getInt(PrefKeys.DEVICE_INFO_STATE, -1));
        // A log stamped with the current time for chapter 7, stored locally before the second
        // start.
        UserChapterInfo log = new UserChapterInfo(System.currentTimeMillis());
        log.setChapterId(7);
        ChapterDbHelper.insertLog(app(), log);
        // The first start already sent the device info; this second start finds the new log and
        // uploads it.
        appStart();
        List<Object> logs = AppHost.server.usageLogs(USER);
        assertEquals(1, logs.size());
        assertEquals(7, ((Number) ((Map) logs.get(0)).get("chapterId")).longValue());
        // The uploaded flag is kept as the text "true" in EverStarLog.
        assertEquals("true", DatabaseUtils.stringForQuery(db(), "select HasUpload from EverStarLog", null));
    }

    @Test
    public void crashLogsGoToTheFtpFolderAndAreDeletedLocally() throws Exception {
        // Pending startup work runs first, then the crash directory path is built from
        // productPath.
        AppHost.runFor(100);
        File dir = new File(EverStarApplication.productPath + ExamConfig.CRASH_LOG_DIR_NAME);
        dir.mkdirs();
        byte[] crash = "java.lang.IllegalStateException: boom".getBytes("UTF-8");
        write(new File(dir, "crash-1.log"), crash);
        // The three-byte file is not sent, yet the whole directory is still deleted.
        write(new File(dir, "crash-2.log"), new byte[3]);
        appStart();
        Map<String, byte[]> files = AppHost.server.ftpFiles();
        // Each file goes under /KUAIJICONGYE/CrashLog/ with its local name and its exact bytes.
        assertArrayEquals(crash, files.get("/KUAIJICONGYE/CrashLog/crash-1.log"));
        assertFalse(files.containsKey("/KUAIJICONGYE/CrashLog/crash-2.log"));
        assertFalse(dir.exists());
    }

    private static void write(File file, byte[] content) throws Exception {
        FileOutputStream out = new FileOutputStream(file);
        out.write(content);
        out.close();
    }
}
