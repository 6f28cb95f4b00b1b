/*
 * Dismisses the avatar-source dialog, then starts one of two activities for a result on the icon's
 * activity: a camera capture written to a fixed file, or a gallery pick. The request code sent
 * with each is what tells the two results apart later.
 */
package com.tellenix.ui.widget;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;

import com.tellenix.util.LogUtils;

import java.io.File;

/**
 * 选择头像来源: 0 takes a photo into EsUserIcon.png on the external storage, 1 picks one from the
 * gallery; UserIcon.onActivityResult crops and uploads it.
 */
class PickModeClickListener implements DialogInterface.OnClickListener {
    /**
     * These codes come back with the activity result, so whatever handles that result must use the
     * same values.
     */
    private static final int REQUEST_CAMERA = 7991;
    private static final int REQUEST_PICK_IMAGE = 8001;
    private static final String AVATAR_FILE_NAME = "EsUserIcon.png";

    final UserIcon icon;

    PickModeClickListener(UserIcon icon) {
        this.icon = icon;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        try {
            // Any which other than 0 takes the gallery branch.
            if (which == 0) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File file = new File(Environment.getExternalStorageDirectory(), AVATAR_FILE_NAME);
                // The camera gets a Uri from icon.providerUri for the file rather than the file
                // itself, and the capture result carries no image of its own.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, icon.providerUri(file));
                icon.activity.startActivityForResult(intent, REQUEST_CAMERA);
            } else {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                icon.activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
            }
        } catch (ActivityNotFoundException e) {
            LogUtils.logException(PickModeClickListener.class, e);
        }
    }
}
