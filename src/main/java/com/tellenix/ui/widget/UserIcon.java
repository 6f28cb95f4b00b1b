/*
 * Shows the user's avatar, lets the user replace it, and uploads the new image. init supplies the
 * host activity and installs a click handler, and showPickDialog offers camera or gallery. The
 * host activity must forward results to onActivityResult, which sends either source to a square
 * crop and then hands the cropped bitmap to a background task. uploadAvatar posts the image as
 * Base64 JPEG together with the user's phone number and device id. The user-info listener is
 * registered only while the view is attached.
 */
package com.tellenix.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.util.Base64;

import com.tellenix.R;
import com.tellenix.global.EverStarApplication;
import com.tellenix.ui.view.CircleImageView;
import com.tellenix.util.LogUtils;
import com.tellenix.util.ThreadUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class UserIcon extends CircleImageView {

    /**
     * These codes route results in onActivityResult and must not clash with other request codes
     * the host activity uses.
     */
    private static final int REQUEST_CAMERA = 7991;
    private static final int REQUEST_PICK_IMAGE = 8001;
    private static final int REQUEST_CROP = 2343;
    /**
     * The camera result is looked up under this name in the external storage root.
     */
    private static final String AVATAR_FILE_NAME = "EsUserIcon.png";

    /**
     * Only init sets this, and providerUri, cropImage and showPickDialog all dereference it, so
     * init must run before any click or result.
     */
    Activity activity;

    static String TAG = "UserIcon";

    /**
     * A single instance lets detach remove exactly the listener that attach added.
     */
    private final UserIconLoginListener loginListener = new UserIconLoginListener(this);

    public UserIcon(Context context) {
        this(context, null);
    }

    public UserIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Loading goes through post, so it runs later on the view's message queue rather than
        // inside the constructor.
        loadLocalIcon();
    }

    /**
     * Listens to the application-wide user info only while attached, so a dropped screen's icon is
     * not kept alive by it.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EverStarApplication.userInfo.addListener(loginListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        EverStarApplication.userInfo.removeListener(loginListener);
        super.onDetachedFromWindow();
    }


    /**
     * 上传新的图片
     */
    void uploadAvatar(Bitmap bitmap) {
        // A null bitmap gives a null imageStr, and the request is still sent.
        String imageStr = bitmapToBase64(bitmap);
        try {
            OkHttpUtils
                    .post()
                    .addParams("username", EverStarApplication.userInfo.getPhoneNum())
                    .addParams("phoneId", EverStarApplication.userInfo.getTmDevice())
                    .addParams("imageStr", imageStr)
                    .addParams("filename", "a.png")
                    .url("http://www.app-server.example/member/uploadAvatar.do")
                    .build()
                    .execute(new UserIconUploadCallback(this));
        } catch (Exception e) {
            // Only exceptions thrown while building or dispatching the request are logged here;
            // request outcomes go to the callback.
            LogUtils.logException(UserIcon.class, e);
        }

    }

    /**
     * 交给相机和裁剪的文件地址，经清单中的 FileProvider
     */
    Uri providerUri(File file) {
        // The authority is the package name plus ".fileprovider" and must match the manifest
        // provider, or getUriForFile throws.
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
    }

    /**
     * 裁剪图片
     */
    private void cropImage(Uri imageUri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(imageUri, "image/*");
        // The read grant lets the crop activity open a FileProvider content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // The 1:1 aspect ratio and the output size give a 300 by 300 pixel square.
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // The cropped bitmap comes back in the result extras under "data", where setPicToView
        // reads it.
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * 将Bitmap转成Base64
     */
    private String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();
                byte[] bytes = baos.toByteArray();
                // DEFAULT output includes line breaks in the encoded text.
                result = Base64.encodeToString(bytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Returns null when the bitmap is null or compression fails.
        return result;
    }


    /**
     * 加载显示本地缓存的图片
     */
    final void loadLocalIcon() {
        post(new UserIconImageLoader(this));
    }

    /**
     * 显示获取图片的方式
     */
    final void showPickDialog() {
        // Index 0 (camera) is preselected.
        CharSequence[] choices = new CharSequence[]{"拍照", "从相册选择"};
        new AlertDialog.Builder(activity)
                .setIcon(R.drawable.icon_imageshow)
                .setTitle("头像上传")
                .setSingleChoiceItems(choices, 0, new PickModeClickListener(this))
                .show();
    }

    /**
     * 拿到裁剪后返回的图片
     */
    private void setPicToView(Intent picdata) {

        Bundle bundle = picdata.getExtras();
        if (bundle != null) {
            final Bitmap photo = bundle.getParcelable("data");

            // The bitmap may be null if the crop activity returned no data.
            ThreadUtil.execute(new UserIconBitmapRunnable(this, photo));

        }
    }

    /**
     * resultCode is never checked, so cancelled results pass through the same null and existence
     * checks, and unknown codes are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CAMERA:
                // The path is rebuilt from the same name, and cropping starts only if the file
                // exists.
                File tempFile = new File(Environment.getExternalStorageDirectory(), AVATAR_FILE_NAME);
                if (tempFile != null && tempFile.exists()) {
                    cropImage(providerUri(tempFile));
                }
                break;
            case REQUEST_PICK_IMAGE:
                if (data != null) {
                    cropImage(data.getData());
                }
                break;
            case REQUEST_CROP:
                if (data != null) {
                    setPicToView(data);
                }
                break;
        }
    }

    public void init(Activity activity) {
        this.activity = activity;
        setOnClickListener(new UserIconClickListener(this));
    }

}
