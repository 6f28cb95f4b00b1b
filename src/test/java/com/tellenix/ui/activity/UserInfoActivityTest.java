/*
 * Logs in, opens the user info screen from the main screen's account field, and edits the nickname
 * and gender through dialogs before submitting. The nickname rules are checked through toasts: a
 * name with a space is rejected and a one-character name is too short. The input box also holds at
 * most twenty characters. After the submit, the profile on AppHost.server, the shared userInfo and
 * a fresh login must all show the new nickname.
 */
package com.tellenix.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.tellenix.AppHost;
import com.tellenix.R;
import com.tellenix.TestPack;
import com.tellenix.WithServer;
import com.tellenix.global.EverStarApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest extends WithServer {

    @Test
    public void nicknameOfTwoToTwentyCharactersWithoutSpacesAndGenderAreSaved() throws Exception {
        // A first login ahead of startAs, so the main screen opens for an account that already
        // exists.
        Login2ActivityTest.submit(Login2ActivityTest.openLogin(), "13800000001", "abc12345");
        TestPack.tap(Login2ActivityTest.startAs("13800000001", "abc12345").findViewById(R.id.tvAccount));
        UserInfoActivity info = Login2ActivityTest.next(UserInfoActivity.class);
        TestPack.tap(info.mRlNickname);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The nickname dialog has no id for its EditText, so the field is taken as the first child
        // of the appcompat custom panel.
        EditText input = (EditText) ((ViewGroup) dialog.findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0);
        Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        input.setText("林 小");
        // The same OK button is pressed for every attempt, and the latest toast after each press
        // names the broken rule.
        ok.performClick();
        assertEquals("用户名不能含有空格", ShadowToast.getTextOfLatestToast());
        input.setText("林");
        ok.performClick();
        assertEquals("长度过短", ShadowToast.getTextOfLatestToast());
        // A 21-character string is cut to 20 by the input box itself, so an over-long name never
        // reaches the OK button's checks.
        input.setText("一二三四五六七八九十一二三四五六七八九十一");
        assertEquals(20, input.getText().length());
        input.setText("林小");
        ok.performClick();
        TestPack.tap(info.mRlGender);
        // Item 0 of the gender list is the choice that ends up stored as gender 0 on the server.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);

        TestPack.tap(info.mBtnSubmit);
        // The submit's effect is read only after 1.5 seconds have run. Until then the server
        // profile may still hold the old values.
        AppHost.runFor(1500);
        assertEquals("林小", AppHost.server.profile("13800000001").get("name"));
        // Gender is compared as the long 0, the type the server's profile map holds for it.
        assertEquals(0L, AppHost.server.profile("13800000001").get("gender"));
        assertEquals("林小", EverStarApplication.userInfo.getNickName());
        assertTrue(info.isFinishing());
        // logged out and straight back in, the profile comes from the server, not the 5-minute cache
        Login2ActivityTest.submit(Login2ActivityTest.openLogin(), "13800000001", "abc12345");
        assertEquals("林小", EverStarApplication.userInfo.getNickName());
    }
}
