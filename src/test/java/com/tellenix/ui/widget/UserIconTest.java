/*
 * Runs the avatar change from sign-in to server. The test answers the two activities the app
 * starts after the picture dialog: a pick, answered with a media content URI, then a crop request,
 * answered with a 30×30 bitmap in the "data" extra. It then checks that the server holds the image
 * and that the app's user info carries the server's "img" value.
 */
package com.tellenix.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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

@RunWith(RobolectricTestRunner.class)
public class UserIconTest extends WithServer {

    @Test
    public void pickedAndCroppedPictureIsUploadedAsTheUsersImage() throws Exception {
        TestPack.tap(Login2ActivityTest.startAs("13800000001", "abc12345").findViewById(R.id.ivUserIcon));
        Activity info = Login2ActivityTest.next(UserInfoActivity.class);
        ShadowActivity screen = shadowOf(info);
        info.findViewById(R.id.user_icon).performClick();
        // Item 1 is the dialog's second entry. The test depends on it starting the pick whose
        // result leads to the crop request fetched next.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        screen.receiveResult(screen.getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent crop = screen.getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        screen.receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888)));
        // Gives the upload 1.5 s to finish; both assertions fail if it takes longer.
        AppHost.runFor(1500);

        assertNotNull(AppHost.server.avatar("13800000001"));
        // Equality with the server's stored profile shows the app kept the image address the
        // server now has for the account.
        assertEquals(AppHost.server.profile("13800000001").get("img"), EverStarApplication.userInfo.getImg());
    }
}
