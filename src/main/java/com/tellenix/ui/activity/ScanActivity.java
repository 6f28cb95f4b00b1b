/*
 * Hosts a barcode scanner that shows the camera preview on a SurfaceView and decodes through the
 * ZXing CameraManager and CaptureActivityHandler. onCreate only builds the views. The camera is
 * opened in onResume when the surface already exists, or later in surfaceCreated, and onPause
 * closes it again. handleDecode receives each result, beeps and vibrates, then sends texts
 * containing "optype=1" to ScanCodeTask, opens http or https URLs in a browser, and shows a toast
 * for anything else. It then closes the camera by calling onPause. The flash button switches the
 * camera between torch and off.
 */
package com.tellenix.ui.activity;

import com.tellenix.R;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.camera.CameraManager;
import com.google.zxing.decoding.CaptureActivityHandler;
import com.google.zxing.decoding.InactivityTimer;
import com.google.zxing.view.ViewfinderView;
import com.tellenix.ui.activity.base.BaseActivity;

import java.io.IOException;
import java.util.Vector;

/**
 * 此类用于：扫码
 *
 */
public class ScanActivity extends BaseActivity implements SurfaceHolder.Callback, View.OnClickListener
        ,View.OnTouchListener {

    // 控件
    private ViewfinderView viewfinderView;
    /**
     * Disabled by handleDecode after a scan and re-enabled in onResume, so the torch cannot be
     * switched while the camera is closed.
     */
    ImageButton flashButton;
    private ImageButton backButton;
    /**
     * True while the preview surface exists. initViews and surfaceDestroyed clear it, and
     * surfaceCreated sets it. onResume reads it to choose between opening the camera now and
     * waiting for the surface callback.
     */
    private boolean hasSurface;
    // 类
    public InactivityTimer inactivityTimer;
    public MediaPlayer mediaPlayer;
    private boolean playBeep;
    private boolean vibrate;
    /**
     * Null whenever the camera is closed. initCamera creates it, onPause quits it and sets it back
     * to null, and getHandler hands it to callers.
     */
    public CaptureActivityHandler captureHandler;
    // 对象、变量
    public String characterSet;
    public Vector<BarcodeFormat> decodeFormats;
    private Camera.Parameters cameraParameters;
    // 常量
    private static final float BEEP_VOLUME = 0.1f;
    private static final int MESSAGE_START_WAIT = 1;
    private static final int MESSAGE_END_WAIT = 2;
    private static final int MESSAGE_LOGIN_STATE = 3;
    /**
     * Vibration length in milliseconds for each successful scan.
     */
    private static final long VIBRATE_DURATION = 200L;
    // 字符串、数值
    String lastResultText = "";
    /**
     * 初始化摄像头
     *
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        // If openDriver throws, initCamera returns before a handler exists, so captureHandler
        // stays null and no decoding starts.
        try {
            CameraManager.get().openDriver(surfaceHolder);

        } catch (IOException ioe) {

            return;

        } catch (RuntimeException e) {

            return;

        }
        // The null check keeps a second handler from being created if initCamera runs again while
        // the camera is already open.
        if (captureHandler == null) {

            captureHandler = new CaptureActivityHandler(this, decodeFormats, characterSet);

        }

    }
    Handler resultHandler = new ScanHandler(this);

    /**
     * 初始化声音
     *
     */
    private void initBeepSound() {
        // Builds the player at most once. playBeep is false when the ringer is not in normal mode,
        // so no player is built then.
        if (playBeep && mediaPlayer == null) {
            // Lets the hardware volume keys control the music stream, which is the stream the beep
            // plays on.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file =  getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                // The descriptor is closed once setDataSource has taken the offset and length.
                // prepare() then loads the sound synchronously.
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // A failed load leaves mediaPlayer null, and playBeepAndVibrate then skips the
                // sound.
                mediaPlayer = null;
            }
        }
    }

    /**
     * 当声音播放完成
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinds after each play, so the next start() plays the beep from the beginning
            // again.
            mediaPlayer.seekTo(0);
        }
    };
    /**
     * 初始化界面
     *
     */
    public void initViews() {
        // 初始化摄像头管理
        CameraManager.init(getApplication());
        // 初始化控件
        viewfinderView = (ViewfinderView) findViewById( R.id.viewfinder_view);
        // Starts with no surface, so the first onResume registers the surface callback instead of
        // opening the camera.
        hasSurface = false;
        // 初始化类
        inactivityTimer = new InactivityTimer(this);
        flashButton = (ImageButton) findViewById( R.id.btn_flash);
        flashButton.setOnClickListener(this);
        TextView textView = (TextView)findViewById( R.id.text_title_bar_title);
        textView.setText("二维码扫描");
        backButton = (ImageButton) findViewById( R.id.btn_title_bar_left);
        // 初始化onclick事件
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
    }

    /**
     * 处理扫描结果
     *
     */
    public void handleDecode(final Result result, Bitmap barcode) {

        inactivityTimer.onActivity();
        playBeepAndVibrate();
        final String resultText = result.getText();
        // Stays disabled until the next onResume.
        flashButton.setEnabled(false);
        // The match can be anywhere in the text, for example "...?id=5&optype=1". Such texts go to
        // ScanCodeTask and the flash icon is reset to its "open" image.
        if (resultText.contains("optype=1")) {
            flashButton.setImageResource(R.drawable.selector_scan_flash_btn_open);
            new ScanCodeTask(this).execute(new String[]{resultText});
        } else {
            try {
                Uri content_url = Uri.parse(resultText);
                String scheme = content_url.getScheme();
                if (scheme == null || !(scheme.equalsIgnoreCase("http")
                        || scheme.equalsIgnoreCase("https"))) {
                    Toast.makeText(getApplicationContext(), "无效网址",
                            Toast.LENGTH_LONG).show();
                } else {
                    // An ACTION_VIEW intent in the BROWSABLE category hands the URL to a browser.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(content_url);
                    startActivity(intent);
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "无效网址",
                        Toast.LENGTH_LONG).show();
            }
        }
        // Every branch ends here: the decode handler is stopped and the camera driver closed, so
        // no more scans happen until the activity resumes.
        onPause();
    }
    /**
     * 获取扫描框
     *
     */
    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }
    /**
     * 获取处理线程
     *
     */
    public Handler getHandler() {
        return captureHandler;
    }
    /**
     * 刷新扫描框
     *
     */
    public void drawViewfinder() {
        viewfinderView.drawViewfinder();

    }
    /**
     * 播放声音，震动
     *
     */
    public void playBeepAndVibrate() {
        // mediaPlayer is null when the beep failed to load or playBeep was false when
        // initBeepSound ran.
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }
    /**
     * 控件点击事件
     *
     */
    @Override
    public void onClick(View arg0) {
        try {
            if (arg0 == flashButton) {
                // Any exception on this path shows the "设备故障" toast. That includes a camera that
                // is not open, and a null flash mode, which Camera.Parameters returns when flash
                // is unsupported.
                cameraParameters = CameraManager.get().camera.getParameters();
                // When the torch is on, it is turned off and the icon shows "open". Otherwise the
                // torch is turned on and the icon shows "close", so the icon always offers the
                // next action.
                if (cameraParameters.getFlashMode().equals(
                        Camera.Parameters.FLASH_MODE_TORCH)) {
                    cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    flashButton
                            .setImageResource( R.drawable.selector_scan_flash_btn_open);
                } else {
                    cameraParameters
                            .setFlashMode(android.hardware.Camera.Parameters.FLASH_MODE_TORCH);
                    flashButton
                            .setImageResource( R.drawable.selector_scan_flash_btn_close);
                }
                // Changes made to the Parameters copy take effect only when written back to the
                // camera here.
                CameraManager.get().camera.setParameters(cameraParameters);
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "设备故障",
                    Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // The guard opens the camera only on the first creation after hasSurface was cleared.
        if (!hasSurface) {

            hasSurface = true;

            initCamera(holder);

        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        // The camera is not closed here; onPause closes it.
        hasSurface = false;

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scanning_actiivty);

        initViews();

    }

    @Override
    protected void onDestroy() {
        // Shuts the timer down before the base class tears the activity down.
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    @Override
    protected void onPause() {

        super.onPause();
        // The handler is stopped and dropped before the driver closes, and the next initCamera
        // creates a fresh one.
        if (captureHandler != null) {

            captureHandler.quitSynchronously();

            captureHandler = null;

        }
        CameraManager.get().closeDriver();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-enables the flash button after handleDecode disabled it.
        flashButton.setEnabled(true);
        SurfaceView surfaceView = (SurfaceView) findViewById(
                R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();

        // If the surface survived the pause, the camera opens at once. Otherwise this activity is
        // registered as the surface callback and surfaceCreated opens the camera.
        if (hasSurface) {
            initCamera(surfaceHolder);

        } else {
            surfaceHolder.addCallback(this);
            // The push-buffer type is needed for camera preview on old Android versions and is
            // ignored on newer ones.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        decodeFormats = null;

        characterSet = null;

        playBeep = true;

        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);

        // In silent or vibrate mode playBeep becomes false, so no sound is loaded or played.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {

            playBeep = false;

        }

        initBeepSound();

        // Vibration stays on whatever the ringer mode is.
        vibrate = true;
    }
}
