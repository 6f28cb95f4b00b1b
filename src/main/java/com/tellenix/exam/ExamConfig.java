/*
 * Process-wide static settings read and written by several screens, plus small helpers. The server
 * host is read from preferences once, when the class initialises. getStoragePath recomputes the
 * storage root and writes it into two statics. The remaining helpers convert hex digits and look
 * up or insert rows keyed by DataBaseType in the question bank and the MemCurIndex progress table.
 * PreloadTask calls ensureRecordExists for every chapter item and test after each pack install.
 */
package com.tellenix.exam;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tellenix.database.DatabaseHelper;
import com.tellenix.database.DbAdapter;
import com.tellenix.global.EverStarApplication;
import com.tellenix.util.FileUtils;
import com.tellenix.util.LogUtils;
import com.tellenix.util.PreferenceUtil;

/**
 * Settings and small helpers shared by the exam screens, the sockets and the storage code.
 */
public class ExamConfig {

    /**
     * Preference the server-address lookup of EverStarService writes.
     */
    private static final String PREF_SERVER_IP = "ServerIp";

    /**
     * Host of the exam server's socket (port 10021) and of the FTP upload: the saved "ServerIp"
     * value, else the host the address lookup lives on, until the lookup writes a new one.
     */
    public static String SERVER_HOST = readSavedServerHost();

    /**
     * Root folder of the product's files (ends with "/"), the same as
     * EverStarApplication.productPath.
     */
    public static String storageRootPath;

    /**
     * Folder under the product folder that holds the crash logs.
     */
    public static final String CRASH_LOG_DIR_NAME = "CrashLog";

    /**
     * Folder on the FTP server the crash logs go to.
     */
    public static final String REMOTE_DATA_DIR = "/KUAIJICONGYE/CrashLog";

    /**
     * Name and address of the products file (the charge items shown on the charge screen).
     */
    public static final String PRODUCTS_XML_NAME = "products.xml";
    public static final String PRODUCTS_XML_URL = "http://www.app-host.example/KUAIJICONGYE/products.xml";

    /**
     * Set to true to stop a running APK download.
     */
    public static boolean isDownloading;

    /**
     * Page-set value of the entrance that was opened last.
     */
    public static int itemCounter;
    public static int MAX_ITEM_COUNT;

    /**
     * Mode chosen on the topic mode screen (0 exam, 1 practice).
     */
    public static int latestVersion;

    /**
     * MainTestItem filter of the favourite, wrong and note lists (0 for all).
     */
    public static int legacyStatus;

    /**
     * Set to 1 when a payment came back successful.
     */
    public static int lastErrorCode;

    /**
     * Number of questions of the question list being shown.
     */
    public static int TOPIC_COUNT;

    /**
     * Test builds show only the last charge option. This build is not one.
     */
    private static final boolean TEST_MODE = false;

    /**
     * Runs during class initialisation, so it reads appContext only once. If the context is still
     * null then, or the preference read throws, the fallback host is kept until SERVER_HOST is
     * assigned again.
     */
    private static String readSavedServerHost() {
        String fallback = "www.app-host.example";
        Context context = EverStarApplication.appContext;
        if (context == null) {
            return fallback;
        }
        try {
            return PreferenceUtil.getString(context, PREF_SERVER_IP, fallback);
        } catch (Exception e) {
            LogUtils.logException(ExamConfig.class, e);
            return fallback;
        }
    }

    /**
     * Returns the constant TEST_MODE, which is false.
     */
    public static boolean isTestMode() {
        return TEST_MODE;
    }

    /**
     * Works the product folder out again (and creates it) and keeps it in productPath and
     * storageRootPath.
     */
    public static String getStoragePath(Context context) {
        // Writes both statics, so a later PreloadTask.getResourceDir finds productPath set and
        // uses it without recomputing the path.
        String path = FileUtils.getDownloadDir(context);
        EverStarApplication.productPath = path;
        storageRootPath = path;
        return path;
    }

    /**
     * Value of one hexadecimal digit (0-9, a-f, A-F), -1 for any other character.
     */
    public static int mapHexDigit(char c) {
        // For example, '7' gives 7, 'c' and 'C' both give 12, and 'g' gives -1.
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        }
        if (c >= 'A' && c <= 'F') {
            return c - 'A' + 10;
        }
        return -1;
    }

    /**
     * The byte value of two hexadecimal digits, high digit first.
     */
    public static int hexPairToInt(int high, int low) {
        // Each argument is masked to its low four bits, so hexPairToInt(10, 5) is 0xA5, which is
        // 165. A -1 from mapHexDigit would become 15 after masking, so callers must check for -1
        // before calling this.
        return ((high & 0x0f) << 4) | (low & 0x0f);
    }

    /**
     * Where the records of a question set (DataBaseType) are kept: 1 when the question bank holds
     * questions of the set, 0 when only its progress row exists, -1 when neither.
     */
    public static int findPageSetByRecord(Context context, int dataBaseType) {
        Cursor cursor = null;
        // Both queries share these arguments and use a limit of "1", because only whether a
        // matching row exists matters.
        String[] args = new String[]{String.valueOf(dataBaseType)};
        try {
            SQLiteDatabase db = DatabaseHelper.getHelper(context).getReadableDatabase();
            // The bank table can be missing, for example after resetResource drops it. In that
            // case the first query is skipped and only the progress table is checked.
            if (DbAdapter.isTableExists(context, DbAdapter.dataBaseTestTable)) {
                cursor = db.query(DbAdapter.dataBaseTestTable, new String[]{DbAdapter.questionIdColumn},
                        DbAdapter.dataBaseTypeColumn + "=?", args, null, null, null, "1");
                if (cursor.moveToFirst()) {
                    return 1;
                }
                // The first cursor is closed and nulled before the second query is assigned, so it
                // is not leaked and the finally block closes only the second one.
                cursor.close();
                cursor = null;
            }
            cursor = db.query(DbAdapter.memCurIndexTable, new String[]{DbAdapter.dataBaseTypeColumn},
                    DbAdapter.dataBaseTypeColumn + "=?", args, null, null, null, "1");
            if (cursor.moveToFirst()) {
                return 0;
            }
        } catch (Exception e) {
            // A failing query is logged and then falls through to -1, the same result as "not
            // found".
            LogUtils.logException(ExamConfig.class, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return -1;
    }

    /**
     * Makes sure the progress row (MemCurIndex) of a question set exists: a new row starts with
     * no scores ("999" in every credit slot) at credit position 1.
     */
    public static void ensureRecordExists(int dataBaseType, Context context) {
        // An existing row returns unchanged, so repeated calls, such as one per pack install,
        // never reset a set's stored progress.
        if (DbAdapter.hasCurrentIndex(context, dataBaseType)) {
            return;
        }
        ContentValues cv = new ContentValues();
        cv.put(DbAdapter.dataBaseTypeColumn, dataBaseType);
        // New rows start with both indices and the elapsed time at "0"; all values are stored as
        // text.
        cv.put(DbAdapter.curTestIndexColumn, "0");
        cv.put(DbAdapter.curPracticeIndexColumn, "0");
        cv.put(DbAdapter.creditOneColumn, "999");
        cv.put(DbAdapter.creditTwoColumn, "999");
        cv.put(DbAdapter.creditThreeColumn, "999");
        cv.put(DbAdapter.creditFourColumn, "999");
        cv.put(DbAdapter.creditFiveColumn, "999");
        cv.put(DbAdapter.creditSixColumn, "999");
        cv.put(DbAdapter.creditSevenColumn, "999");
        cv.put(DbAdapter.creditPositionColumn, "1");
        cv.put(DbAdapter.elapseTimeColumn, "0");
        DbAdapter.insertMemCurIndex(context, cv);
    }
}
