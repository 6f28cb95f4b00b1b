/*
 * Drives the scanner end to end: the scan button on the main screen's last tab opens ScanActivity,
 * and each scan feeds the shadow camera one synthetic preview frame holding a QR code. A web link
 * must open in the browser, a sign-in code of the app's site must sign in and close the scanner,
 * and the same code from another host must fail.
 */
package com.tellenix.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.hardware.Camera;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.camera.CameraManager;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tellenix.AppHost;
import com.tellenix.R;
import com.tellenix.WithServer;
import com.tellenix.global.EverStarApplication;
import com.tellenix.mvp.presenter.activity.Main2Activity;
import com.tellenix.util.PreferenceUtil;
import com.tellenix.util.constant.PrefKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest extends WithServer {

    /** Opens the scanner and hands the camera one frame showing text as a QR code. */
    static ScanActivity scan(Intent intent, String text) throws Exception {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
        // The surface callback is called by hand so the camera opens and its preview callback can
        // be fed.
        scan.surfaceCreated(((SurfaceView) scan.findViewById(R.id.preview_view)).getHolder());
        Camera camera = CameraManager.get().camera;
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The code is drawn square at the preview's height, so it fits whatever width the preview
        // has.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height, size.height);
        // Sized as a YUV 4:2:0 frame, width times height luminance bytes then half as many chroma
        // bytes: 640x480 gives 307200 + 153600 = 460800. Only the luminance part is filled.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Columns past the code stay light; dark modules become 0 and light ones 255.
                boolean dark = x < size.height && code.get(x, y);
                frame[y * size.width + x] = (byte) (dark ? 0 : 255);
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        // Lets decoding and whatever it starts finish before the caller asserts.
        AppHost.runFor(1000);
        return scan;
    }

    @Test
    public void aScannedLinkOpensInTheBrowserAndASignInCodeSignsIn() throws Exception {
        PreferenceUtil.putBoolean(PrefKeys.FIRST_LAUNCH, false);
        Main2Activity main = (Main2Activity) AppHost.launch(Main2Activity.class);
        // a silent phone: the scanner plays no beep (a sound device)
        ((AudioManager) main.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tablayout);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        Toolbar toolbar = (Toolbar) main.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (main.getString(R.string.btn_scan_content_des).equals(child.getContentDescription())) {
                child.performClick();
            }
        }
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), opened.getComponent().getClassName());

        ScanActivity scan = scan(opened, "http://www.exam-app.example/product/mDownload.html");
        Intent browser = shadowOf(scan).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.exam-app.example/product/mDownload.html", browser.getDataString());

        // ScanCodeTask sends this username with the sign-in request, so it must be set before the
        // scan.
        EverStarApplication.userInfo.username = "13800000001";
        scan = scan(opened, "http://www.exam-app.example/scan/login.jspx?optype=1&token=t1");
        assertEquals("扫码登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(scan.isFinishing());

        // a sign-in code of another site gets no account
        scan(opened, "http://www.elsewhere.example/scan/login.jspx?optype=1&token=t1");
        // ScanCodeTask returns false for any host but its site's without sending a request, which
        // leads to the failure toast.
        assertEquals("扫码登录失败，请重试", ShadowToast.getTextOfLatestToast());
    }
}
