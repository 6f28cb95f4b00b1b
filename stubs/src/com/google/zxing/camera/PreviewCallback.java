// Small stand-in for the camera / decoding / view classes of the ZXing Android client (com.google.zxing.camera,
// .decoding, .view), written for this project (not the vendor's code); decoding hands on to zxing core.
package com.google.zxing.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

/**
 * Hands one preview frame to the decoding handler.
 */
final class PreviewCallback implements Camera.PreviewCallback {

    private final Handler handler;
    private final int message;

    PreviewCallback(Handler handler, int message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (handler == null || data == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        Message.obtain(handler, message, size.width, size.height, data).sendToTarget();
    }
}
