/*
 * Counts shares toward unlocking a share section, and checks which platforms receive each share by
 * reading back the log lines tagged ShareSDK. The unlock dialog's positive button and a directly
 * built ShareDialogListener each add one share for id 11, and the dialog's message drops from two
 * needed shares to one. The share sheet's rows are then checked by label and tapped. The sheet's
 * open-link row must start a view Intent.
 */
package com.tellenix.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.tellenix.AppHost;
import com.tellenix.R;
import com.tellenix.TestPack;
import com.tellenix.WithServer;
import com.tellenix.enumerate.PageSet;
import com.tellenix.enumerate.TopicRoleType;
import com.tellenix.ui.activity.PapersActivity;
import com.tellenix.ui.widget.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogListenerTest extends WithServer {

    @Rule
    public final TestPack pack = new TestPack();

    /** The platforms shared to, one entry per share, as the share stand-in logs them. */
    static List<String> shares() {
        List<String> names = new ArrayList<String>();
        // Only log lines under the ShareSDK tag count, one per share, in the order the shares
        // happened.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ShareSDK")) {
            // Each message starts with the platform name followed by a space, and only the text
            // before the first space is kept. A message with no space makes indexOf return -1, and
            // substring then throws.
            names.add(item.msg.substring(0, item.msg.indexOf(' ')));
        }
        return names;
    }

    @Test
    public void aShareCountsTowardUnlockingAndGoesOnceToThePlatformChosen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PapersActivity papers = Robolectric.buildActivity(PapersActivity.class,
                new Intent(app, PapersActivity.class).putExtra("PageSet", PageSet.FreeTopic)).setup().get();
        AppHost.runFor(500);
        ExpandableListView list = ((FreeTopicFragment) papers.getSupportFragmentManager()
                .findFragmentByTag("FreeTopicFragment")).listView;

        FreeTopicFragmentTest.tapItem(papers, list, 1);
        // button1 is the dialog's positive button. Pressing it shares once and raises the count
        // for id 11 to 1.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        AppHost.runFor(200);
        assertEquals(1, TopicRoleType.getShareCountInsp(app, 11));
        list.collapseGroup(1);
        FreeTopicFragmentTest.tapItem(papers, list, 1);
        Dialog again = ShadowDialog.getLatestDialog();
        // With one share recorded, the same section's dialog now asks for only one more.
        assertEquals("分享到1个QQ群解锁本套试题", ((TextView) again.findViewById(android.R.id.message)).getText().toString());

        // Built with a null first argument and 微信好友 as the platform label. Calling onClick with
        // the positive button counts a second share and raises id 11 to 2.
        new ShareDialogListener(null, "微信好友", list, 11).onClick(again, DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, TopicRoleType.getShareCountInsp(app, 11));
        // the share sheet (the mine tab's share row): each row is labelled by where it shares
        int[] rows = {R.id.share_to_msg_centent, R.id.share_copy_link_centent, R.id.share_copy_text_centent};
        String[] labels = {"朋友圈", "QQ空间", "微信好友"};
        for (int i = 0; i < rows.length; i++) {
            // A fresh share sheet is shown for each row, and the row is read from the latest
            // dialog.
            DialogHelper.showShareDialog(papers);
            TextView row = (TextView) ShadowDialog.getLatestDialog().findViewById(rows[i]);
            assertEquals(labels[i], row.getText().toString());
            row.performClick();
        }
        // Expected order: QQ from the unlock dialog's button, then Wechat from the listener. After
        // that come the three sheet rows in tap order: 朋友圈, QQ空间 and 微信好友, logged as
        // WechatMoments, QZone and Wechat.
        List<String> expected = new ArrayList<String>();
        expected.add("QQ");
        expected.add("Wechat");
        expected.add("WechatMoments");
        expected.add("QZone");
        expected.add("Wechat");
        assertEquals(expected, shares());
        // the share's wording is a line of text, not an address
        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("ShareSDK");
        assertFalse(logged.get(logged.size() - 2).msg.contains("text=http"));
        DialogHelper.showShareDialog(papers);
        TextView open = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.share_call_client_centent);
        assertEquals("打开链接", open.getText().toString());
        open.performClick();
        // The open-link row starts an ACTION_VIEW Intent instead of logging a share.
        assertEquals(Intent.ACTION_VIEW, Shadows.shadowOf(papers).getNextStartedActivity().getAction());
    }
}
