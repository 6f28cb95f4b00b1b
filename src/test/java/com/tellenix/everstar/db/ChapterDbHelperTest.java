/*
 * Writes a news reading log, marks it as not uploaded, and checks that the not-uploaded JSON still
 * holds its info id, so updating the state keeps the log's content.
 */
package com.tellenix.everstar.db;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.tellenix.TestPack;
import com.tellenix.bean.eslog.UserInfomation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChapterDbHelperTest {

    @Test
    public void newsReadingLogKeepsItsContentWhenItsStateIsUpdated() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // Installing the pack clears the user's tables, EverStarLog among them, so only this log
        // is present.
        TestPack.install(ctx);
        UserInfomation reading = new UserInfomation();
        reading.setInfoId("news-42");
        reading.setLogTime(1000L);
        ChapterDbHelper.insertLog(ctx, reading);

        // False as the upload state, which the JSON of logs still to upload is then read back
        // after.
        ChapterDbHelper.updateUploadState(ctx, false, reading);

        assertTrue(ChapterDbHelper.getNotUploadedLogsJson(ctx).contains("news-42"));
    }
}
