/*
 * Drives a course purchase from the media play screen through the order screen to a pay attempt.
 * The test logs in, opens the media screen on price id "1", and taps buy, which starts
 * OrderActivity. That started intent is then replayed into a real controller. The mail address
 * dialog is filled field by field and confirmed before pay is pressed. The payment never completes
 * here, so the test checks the failure toast and that neither the local user info nor the server
 * marks the account as VIP.
 */
package com.tellenix.mvp.presenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.tellenix.AppHost;
import com.tellenix.R;
import com.tellenix.TestPack;
import com.tellenix.WithServer;
import com.tellenix.bean.doorbell.MediaPlayDoorBell;
import com.tellenix.global.EverStarApplication;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest extends WithServer {

    private static final String USER = "13800000001";

    @Test
    public void buyingACourseEndsUnpaidAndTheAccountStaysNonVip() throws Exception {
        TestPack.login(RuntimeEnvironment.getApplication());
        // The door bell travels as an extra keyed by its class's simple name, the same pattern the
        // other screens in these tests use.
        Intent intent = new Intent().putExtra(MediaPlayDoorBell.class.getSimpleName(),
                new MediaPlayDoorBell().setPriceId("1"));
        MediaPlayActivity page = Robolectric.buildActivity(MediaPlayActivity.class, intent).setup().get();
        AppHost.runFor(1000);
        page.findViewById(R.id.ll_buy).performClick();

        OrderActivity order = Robolectric.buildActivity(OrderActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        order.findViewById(R.id.rl_mail_info).performClick();
        AppHost.runFor(200);
        AlertDialog mail = (AlertDialog) ShadowDialog.getLatestDialog();
        // The three edit texts are taken in layout order: name, phone, then address.
        List<EditText> inputs = AppHost.findAll(mail.getWindow().getDecorView(), EditText.class);
        inputs.get(0).setText("小林");
        inputs.get(1).setText(USER);
        inputs.get(2).setText("北京市海淀区学院路1号");
        mail.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.runFor(100);
        // The 100 ms wait before paying lets the dialog's confirm take effect on the order screen.
        order.findViewById(R.id.btn_pay).performClick();
        AppHost.runFor(1000);

        assertEquals("支付失败，支付未完成", ShadowToast.getTextOfLatestToast());
        assertFalse(EverStarApplication.userInfo.isVip());
        // Both sides are checked, because the local flag and the server's record could disagree
        // after a failed payment.
        assertFalse(AppHost.server.isVip(USER));
    }
}
