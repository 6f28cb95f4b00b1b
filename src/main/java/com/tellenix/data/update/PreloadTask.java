/*
 * Downloads, unpacks and installs a zipped question pack, and at start installs a pack that is
 * already unpacked. checkUpdate calls installPack directly, while load and resetResource go
 * through downloadAndInstall. downloadAndInstall fetches the zip beside the resource folder,
 * replaces the folder with the zip's contents and always deletes the zip afterwards. installPack
 * rebuilds the question tables and requires a non-zero question count. Only then does it store the
 * pack version and create progress rows for every chapter item and test. Each constructor sets
 * just one of the two listeners and leaves the other null, which is why every callback is
 * null-checked.
 */
package com.tellenix.data.update;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.tellenix.bean.xml.Chapter;
import com.tellenix.bean.xml.Exam;
import com.tellenix.bean.xml.Section;
import com.tellenix.bean.xml.TKItem;
import com.tellenix.bean.xml.Test;
import com.tellenix.biz.download.ResourceDownloadListener;
import com.tellenix.config.ChapterLoader;
import com.tellenix.database.DatabaseHelper;
import com.tellenix.database.DbAdapter;
import com.tellenix.enumerate.PageSet;
import com.tellenix.exam.ExamConfig;
import com.tellenix.global.EverStarApplication;
import com.tellenix.util.FileUtils;
import com.tellenix.util.LogUtils;
import com.tellenix.util.api.ApiUrls;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Installs the question pack. The pack is a zip file the server serves
 * (ApiUrls.getResourcePackUrl); it is unpacked
 * into productPath + "Resource/" and holds:
 * <ul>
 * <li>KUAIJICONGYE.db: the question bank (table DataBaseTest), copied into the app's database;</li>
 * <li>ChapterInfo.xml: the chapters, read by ChapterLoader;</li>
 * <li>version.txt: the pack's version, e.g. "1.0";</li>
 * <li>assets/ (exam guide pages) and Picture/ (question pictures).</li>
 * </ul>
 * The three jobs run on the caller's (worker) thread: checkUpdate (at start: installs a pack that
 * is unpacked but not installed yet), load (downloads and installs the pack) and resetResource
 * (clears the caches and the pack, then downloads and installs it again; the user's favourites,
 * wrong set and notes stay).
 */
public class PreloadTask {

    /**
     * Product code passed to ApiUrls.getResourcePackUrl; it selects which pack the server returns.
     */
    private static final String PRODUCT_TYPE = "KUAIJICONGYE";
    private static final String RESOURCE_DIR = "Resource/";
    private static final String PACK_DB_NAME = "KUAIJICONGYE.db";
    private static final String VERSION_FILE_NAME = "version.txt";
    /**
     * The zip is written in the parent of the resource folder because downloadAndInstall deletes
     * the resource folder before unzipping. A zip saved inside that folder would be deleted before
     * it was read.
     */
    private static final String DOWNLOAD_FILE_NAME = "Resource.zip";

    private final Context context;
    private UpdateListener updateListener;
    private ResourceDownloadListener downloadListener;

    /**
     * Constructor for the start check. downloadListener stays null, so load and resetResource
     * report nothing when built this way. The application context is kept instead of the caller's
     * context.
     */
    public PreloadTask(Context context, UpdateListener listener) {
        this.context = context.getApplicationContext();
        this.updateListener = listener;
    }

    /**
     * Constructor for load and resetResource. updateListener stays null, so the step callbacks of
     * checkUpdate are silent when built this way.
     */
    public PreloadTask(Context context, ResourceDownloadListener listener) {
        this.context = context.getApplicationContext();
        this.downloadListener = listener;
    }

    /**
     * The resource check of the start: an unpacked pack whose version is not the installed one
     * is installed. Without a pack the check is skipped (the main screen offers the download).
     * Always ends with onComplete, so the start goes on.
     */
    public void checkUpdate() {
        // Tracks the step in progress, so the catch block reports onError for the step that
        // failed: CheckResource, or InstallResource once installation has begun.
        UpdateState state = UpdateState.CheckResource;
        try {
            startStep(state);
            File resourceDir = getResourceDir();
            File packDb = new File(resourceDir, PACK_DB_NAME);
            if (!packDb.exists()) {
                completeStep(UpdateState.SkipUpdate);
                return;
            }
            String packVersion = readPackVersion(resourceDir);
            // The pack counts as installed only when the bank has at least one question and the
            // stored version text equals the pack's text exactly. For example, "1.0" against "1.0"
            // skips the install, but "1.0" against "1" reinstalls, because the comparison is on
            // strings rather than numbers.
            boolean installed = countQuestions() > 0
                    && TextUtils.equals(packVersion, DbAdapter.getDataBaseVersion(context));
            if (!installed) {
                state = UpdateState.InstallResource;
                startStep(state);
                // A failed install reports onError(InstallResource) and then
                // onComplete(SkipUpdate), so the caller proceeds as if there were no pack.
                if (!installPack(packVersion)) {
                    errorStep(state);
                    completeStep(UpdateState.SkipUpdate);
                    return;
                }
            } else {
                // installPack normally loads the page names from the XML. It is skipped on this
                // path, so the names are loaded here instead.
                PageSet.initNameFromXml(context);
            }
            if (updateListener != null) {
                updateListener.onSuccess(state, toVersionNumber(packVersion));
            }
            // Ends with onComplete(CheckResource) when nothing was installed, or
            // onComplete(InstallResource) after a successful install.
            completeStep(state);
        } catch (Exception e) {
            LogUtils.logException(PreloadTask.class, e);
            errorStep(state);
            completeStep(UpdateState.SkipUpdate);
        }
    }

    /**
     * Downloads the pack and installs it.
     */
    public void load() {
        // onFailed(true) marks a failed load; resetResource passes false, so the listener can tell
        // the two jobs apart.
        if (!downloadAndInstall()) {
            if (downloadListener != null) {
                downloadListener.onFailed(true);
            }
            return;
        }
        if (downloadListener != null) {
            downloadListener.onFinish();
        }
    }

    /**
     * Clears the network and picture caches and the installed pack (its files and its questions),
     * then downloads and installs the pack again and reports its version with onResetProgress.
     */
    public void resetResource() {
        if (downloadListener != null) {
            downloadListener.onResetStart();
        }
        // Only the cache and pack deletion and the DROP run under dbLock. The lock is released in
        // finally, before the download, so it is not held while the network transfer runs.
        DbAdapter.dbLock.lock();
        try {
            FileUtils.deleteContentsRecursive(context.getCacheDir(), false);
            File externalCache = context.getExternalCacheDir();
            // getExternalCacheDir returns null when shared storage is unavailable; in that case
            // only the internal cache is cleared.
            if (externalCache != null) {
                FileUtils.deleteContentsRecursive(externalCache, false);
            }
            FileUtils.deleteByPath(getResourceDir().getAbsolutePath());
            // Dropping only the question table makes countQuestions return 0 until a reinstall
            // succeeds. If the download then fails, no bank is installed and no pack files remain,
            // so checkUpdate will skip at the next start.
            DatabaseHelper.getInstance(context).getWritableDatabase()
                    .execSQL("DROP TABLE IF EXISTS " + DbAdapter.dataBaseTestTable);
        } catch (Exception e) {
            LogUtils.logException(PreloadTask.class, e);
            if (downloadListener != null) {
                downloadListener.onFailed(false);
            }
            return;
        } finally {
            DbAdapter.dbLock.unlock();
        }
        DbAdapter.clearTestNumbers(context);
        if (!downloadAndInstall()) {
            if (downloadListener != null) {
                downloadListener.onFailed(false);
            }
            return;
        }
        if (downloadListener != null) {
            downloadListener.onFinish();
            // The version reported is read back from the database, so it is the value saveVersion
            // stored during this reinstall.
            downloadListener.onResetProgress(toVersionNumber(DbAdapter.getDataBaseVersion(context)));
        }
    }

    private void startStep(UpdateState state) {
        if (updateListener != null) {
            updateListener.onStart(state);
        }
    }

    private void completeStep(UpdateState state) {
        if (updateListener != null) {
            updateListener.onComplete(state);
        }
    }

    private void errorStep(UpdateState state) {
        if (updateListener != null) {
            updateListener.onError(state);
        }
    }

    /**
     * productPath can be null here. getStoragePath then computes the root and also writes it back
     * into productPath. The root ends with "/", so appending RESOURCE_DIR gives ".../Resource/".
     */
    private File getResourceDir() {
        String root = EverStarApplication.productPath;
        if (root == null) {
            root = ExamConfig.getStoragePath(context);
        }
        return new File(root + RESOURCE_DIR);
    }

    private boolean downloadAndInstall() {
        File resourceDir = getResourceDir();
        File zipFile = new File(resourceDir.getParentFile(), DOWNLOAD_FILE_NAME);
        try {
            if (!download(ApiUrls.getResourcePackUrl(PRODUCT_TYPE), zipFile)) {
                return false;
            }
            if (downloadListener != null) {
                downloadListener.onInstall();
            }
            // The old folder is removed first, so files from an earlier pack that the new zip
            // lacks do not remain.
            FileUtils.deleteByPath(resourceDir.getAbsolutePath());
            unzip(zipFile, resourceDir);
            // A zip without the database file counts as a failure. The unpacked files stay on
            // disk, but checkUpdate skips them because the database file is absent.
            if (!new File(resourceDir, PACK_DB_NAME).exists()) {
                LogUtils.info(PreloadTask.class, "the pack has no " + PACK_DB_NAME);
                return false;
            }
            return installPack(readPackVersion(resourceDir));
        } catch (Exception e) {
            LogUtils.logException(PreloadTask.class, e);
            return false;
        } finally {
            // Runs on every path, including a failed or partial download, so a zip file never
            // survives this method.
            zipFile.delete();
        }
    }

    /**
     * Fetches url into target, telling the listener the progress.
     */
    private boolean download(String url, File target) throws IOException {
        // A new client is built for each download. The 60 s read timeout limits each wait for
        // data, not the whole transfer, so a large pack can take longer overall.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .build();
        // execute() blocks until the response headers arrive, so this must run off the main
        // thread. Network errors throw IOException, which downloadAndInstall turns into false.
        Response response = client.newCall(new Request.Builder().url(url).get().build()).execute();
        ResponseBody body = response.body();
        try {
            if (!response.isSuccessful() || body == null) {
                LogUtils.info(PreloadTask.class, "pack download failed: " + response.code());
                return false;
            }
            // contentLength() is -1 when the server sends no length; in that case no percentages
            // are reported inside the loop.
            long total = body.contentLength();
            File parent = target.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastPercent = -1;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0 && downloadListener != null) {
                        // The percentage is computed in long arithmetic before the cast. For
                        // example, 3,000,000 of 12,000,000 bytes gives 25. A value is reported
                        // only when it changes, so there are at most 101 calls (0 to 100).
                        int percent = (int) (done * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            downloadListener.onDownloadProgress(percent, total);
                        }
                    }
                }
            } finally {
                out.close();
            }
            // Without a known length nothing was reported during the loop, so a single final 100
            // with total -1 signals that the transfer finished.
            if (total <= 0 && downloadListener != null) {
                downloadListener.onDownloadProgress(100f, -1L);
            }
            return true;
        } finally {
            if (body != null) {
                body.close();
            }
        }
    }

    private static void unzip(File zipFile, File targetDir) throws IOException {
        // The trailing separator makes the prefix check exact. An entry that resolves to
        // ".../Resource2/a" does not start with ".../Resource/" and is skipped.
        String targetPath = targetDir.getCanonicalPath() + File.separator;
        ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFile));
        try {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                File file = new File(targetDir, entry.getName());
                // entries may not leave the resource folder
                if (!file.getCanonicalPath().startsWith(targetPath)) {
                    continue;
                }
                // Directory entries only create their folder; no file is written for them.
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parents are created because a zip can list a file without listing its directory
                // entry first.
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                OutputStream out = new FileOutputStream(file);
                try {
                    int read;
                    // read returns -1 at the end of the current entry, so each file receives only
                    // its own entry's bytes.
                    while ((read = zis.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } finally {
                    out.close();
                }
            }
        } finally {
            zis.close();
        }
    }

    /**
     * Copies the pack's question bank into the app's database, builds its chapter table and
     * keeps the pack's version.
     */
    private boolean installPack(String version) {
        // The bank is rebuilt first and then counted. A count of zero returns false before
        // saveVersion runs, so the stored version still differs from the pack's and the next
        // checkUpdate tries the install again.
        DbAdapter.rebuildDatabase(context);
        DbAdapter.addDataBaseTestColumns(context);
        DbAdapter.rebuildTestNumberTable(context);
        if (countQuestions() <= 0) {
            return false;
        }
        saveVersion(version);
        // the chapters are read again from the new pack: progress rows and page names
        addProgressRows(ChapterLoader.getInstance(context).getChapters());
        PageSet.initNameFromXml(context);
        return true;
    }

    /**
     * A MemCurIndex row for each chapter item and test of the pack.
     */
    private void addProgressRows(List<Chapter> chapters) {
        // Both item ids and test ids are used as the DataBaseType of a progress row.
        // ensureRecordExists leaves existing rows unchanged, so repeated installs add only the
        // rows that are missing.
        for (Chapter chapter : chapters) {
            for (Section section : chapter.getSections()) {
                for (TKItem item : section.getItems()) {
                    ExamConfig.ensureRecordExists(item.getId(), context);
                }
            }
            for (Exam exam : chapter.getExams()) {
                for (Test test : exam.getTests()) {
                    ExamConfig.ensureRecordExists(test.getId(), context);
                }
            }
        }
    }

    private void saveVersion(String version) {
        DbAdapter.dbLock.lock();
        try {
            // Creates the version table from the SQL constant. A failure is only logged, and
            // saveDataBaseVersion still runs after the lock is released.
            DatabaseHelper.getInstance(context).getWritableDatabase()
                    .execSQL(DatabaseHelper.SQL_CREATE_DATA_BASE_VERSION);
        } catch (Exception e) {
            LogUtils.logException(PreloadTask.class, e);
        } finally {
            DbAdapter.dbLock.unlock();
        }
        DbAdapter.saveDataBaseVersion(context, version);
    }

    /**
     * Number of questions in the installed question bank (0 when there is none).
     */
    private int countQuestions() {
        // Checking that the table exists first turns a missing bank, for example after
        // resetResource, into 0 instead of a query error.
        if (!DbAdapter.isTableExists(context, DbAdapter.dataBaseTestTable)) {
            return 0;
        }
        Cursor cursor = null;
        try {
            SQLiteDatabase db = DatabaseHelper.getHelper(context).getReadableDatabase();
            cursor = db.rawQuery("select count(*) from " + DbAdapter.dataBaseTestTable, null);
            // count(*) always returns exactly one row; the moveToFirst guard only protects against
            // an empty cursor.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } catch (Exception e) {
            LogUtils.logException(PreloadTask.class, e);
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * The version written in the pack's version.txt ("0" when it has none).
     */
    private static String readPackVersion(File resourceDir) {
        // Returns "0" when the file is missing, empty or unreadable. Only the first line is used
        // and it is trimmed, so "1.2 " followed by more lines gives "1.2".
        File file = new File(resourceDir, VERSION_FILE_NAME);
        if (!file.exists()) {
            return "0";
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            String line = reader.readLine();
            return TextUtils.isEmpty(line) ? "0" : line.trim();
        } catch (IOException e) {
            LogUtils.logException(PreloadTask.class, e);
            return "0";
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // nothing left to do
                }
            }
        }
    }

    /**
     * "1.0" becomes 1.0f; text that is not a number, such as "v2", becomes 0.
     */
    private static float toVersionNumber(String version) {
        try {
            return Float.parseFloat(version);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
