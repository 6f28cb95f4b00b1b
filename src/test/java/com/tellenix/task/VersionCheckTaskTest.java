/*
 * Checks the update path from the version check to the package install. The server's latest
 * version for KUAIJICONGYE is set to 3.2.0 and Main2Activity is launched. The test polls the shown
 * dialogs for the new-version offer, accepts it, then confirms the updater's own dialog. Finally
 * it checks that the install intent points at a file whose bytes match the server's update
 * package.
 */
package com.tellenix.task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.tellenix.AppHost;
import com.tellenix.WithServer;
import com.tellenix.mvp.presenter.activity.Main2Activity;
import com.tellenix.util.PreferenceUtil;
import com.tellenix.util.constant.PrefKeys;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VersionCheckTaskTest extends WithServer {

    @Test
    public void aNewerVersionBringsTheDialogAndTheDownloadedPackageToInstall() throws Exception {
        AppHost.server.setLatestVersion("KUAIJICONGYE", "3.2.0");
        PreferenceUtil.putBoolean(PrefKeys.FIRST_LAUNCH, false);
        Activity main = AppHost.launch(Main2Activity.class);

        Dialog offer = null;
        // Polls up to 25 times at 200 ms, about 5 seconds; if no offer appears, offer stays null
        // and the click below throws.
        for (int wait = 0; offer == null && wait < 25; wait++) {
            AppHost.runFor(200);
            // Every shown dialog is checked, because others may be open and the offer need not be
            // the latest.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView message = (TextView) d.findViewById(android.R.id.message);
                if (message != null && message.getText().toString().equals("发现了新版本:3.2.0")) {
                    offer = d;
                }
            }
        }
        offer.findViewById(android.R.id.button1).performClick();
        AppHost.runFor(1000);
        // ApkUpdater's dialog: message, then the cancel and confirm buttons
        assertEquals("发现新版本，是否现在更新？", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        AppHost.runFor(2000);

        // The downloaded package is handed to the installer as a VIEW intent with the
        // package-archive type.
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        byte[] expected = Files.readAllBytes(Paths.get("stubs/server/data/update-package.txt"));
        // The file the intent points at must match the server's package byte for byte.
        assertArrayEquals(expected, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
    }
}
