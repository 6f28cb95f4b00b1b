// Small stand-in for the camera / decoding / view classes of the ZXing Android client (com.google.zxing.camera,
// .decoding, .view), written for this project (not the vendor's code); decoding hands on to zxing core.
package com.google.zxing.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The scanner's camera (a device): opens and releases android.hardware.Camera, runs its preview
 * on the given surface and hands single preview frames to a decoding handler.
 */
public final class CameraManager {

    private static CameraManager cameraManager;

    private final Context context;
    /** The open camera, null while the driver is closed. */
    public Camera camera;
    private boolean previewing;
    private Rect framingRect;

    private CameraManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context.getApplicationContext());
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            Camera opened = Camera.open();
            if (opened == null) {
                throw new IOException("no camera");
            }
            camera = opened;
        }
        // No camera parameters are set here, so the preview keeps the camera's default size,
        // unlike the ZXing client, whose openDriver also sets the preview size and more through
        // its configuration manager.
        camera.setPreviewDisplay(holder);
    }

    public void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /** The next preview frame goes to handler as message (obj = data, arg1 = width, arg2 = height). */
    public void requestPreviewFrame(Handler handler, int message) {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(new PreviewCallback(handler, message));
        }
    }

    /** The square on screen the scanner frame is drawn around: 5/8 of the shorter side, centred. */
    public Rect getFramingRect() {
        if (framingRect == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            int side = Math.min(width, height) * 5 / 8;
            int left = (width - side) / 2;
            int top = (height - side) / 2;
            framingRect = new Rect(left, top, left + side, top + side);
        }
        return framingRect;
    }
}
