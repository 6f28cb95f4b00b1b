package com.tellenix.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.os.strictmode.Violation;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;

import com.tellenix.AppHost;
import com.tellenix.R;
import com.tellenix.TestPack;
import com.tellenix.WithServer;
import com.tellenix.global.EverStarApplication;
import com.tellenix.ui.activity.Login2ActivityTest;
import com.tellenix.ui.activity.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserIconTest extends WithServer {

    @Test
    public void pickedAndCroppedPictureIsUploadedAsTheUsersImage() throws Exception {
        TestPack.tap(Login2ActivityTest.startAs("13800000001", "abc12345").findViewById(R.id.ivUserIcon));
        Activity info = Login2ActivityTest.next(UserInfoActivity.class);
        ShadowActivity screen = shadowOf(info);

        // the camera and the cropper get the photo through the app's FileProvider, no file path
        StrictMode.VmPolicy policy = StrictMode.getVmPolicy();
        List<Violation> exposed = new ArrayList<>();
        // Violations are collected rather than fatal, and Runnable::run delivers each to the list
        // on the calling thread.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectFileUriExposure()
                .penaltyListener(Runnable::run, exposed::add).build());
        info.findViewById(R.id.user_icon).performClick();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        Intent camera = screen.getNextStartedActivity();
        // Creates the file the camera would have written, since no camera app runs in the test.
        new File(Environment.getExternalStorageDirectory(), "EsUserIcon.png").createNewFile();
        // A capture into EXTRA_OUTPUT returns no data, so the result carries null.
        screen.receiveResult(camera, Activity.RESULT_OK, null);
        // The cropper must receive the same Uri the camera was given.
        assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), screen.getNextStartedActivity().getData());
        assertEquals(0, exposed.size());
        // Restoring the previous policy keeps file-Uri detection from carrying into the rest of
        // this test or into other tests.
        StrictMode.setVmPolicy(policy);

        info.findViewById(R.id.user_icon).performClick();
        // Item 1 picks from the gallery, and the result supplies a media content Uri.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        screen.receiveResult(screen.getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent crop = screen.getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The cropped image comes back as a bitmap in the data extra.
        screen.receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888)));
        AppHost.runFor(1500);

        assertNotNull(AppHost.server.avatar("13800000001"));
        assertEquals(AppHost.server.profile("13800000001").get("img"), EverStarApplication.userInfo.getImg());
    }
}
