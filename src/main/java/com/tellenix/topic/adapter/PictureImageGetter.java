/*
 * Html.ImageGetter that loads an img src as a file name under a fixed folder of external storage.
 * It sizes the image to fit the screen or the TextView line height, and substitutes
 * ic_picture_error when decoding returns null.
 */
package com.tellenix.topic.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.Html;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.tellenix.R;

final class PictureImageGetter implements Html.ImageGetter {

    final Context context;
    final TextView view;

    PictureImageGetter(Context context, TextView view){
        this.context = context;
        this.view = view;
    }



    @Override
    public Drawable getDrawable(String source) {
        Drawable drawable = null;
        String filePath = Environment.getExternalStorageDirectory() + "/EverStar/KUAIJICONGYE/Resource/Picture/";
        String fileName = source;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath + fileName);
        if (bitmap != null) {
            drawable = new BitmapDrawable(context.getResources(), bitmap);
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            DisplayMetrics dm = new DisplayMetrics();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            int phoneW = displayMetrics.widthPixels;
            int phoneH = displayMetrics.heightPixels;
            // Oversize images get 85% of screen width, with height scaled to match, then shrink to
            // screen height if still too tall: 2000x1000 on a 1080x1920 screen becomes 918x459.
            if (width > phoneW || height > phoneH) {
                width = (int) (0.85 * phoneW);
                height = height * width / drawable.getIntrinsicWidth();
                if (height > phoneH) {
                    width = width * phoneH / height;
                    height = phoneH;
                }
            } else {
                // Images shorter than a text line are enlarged to the line height with the same
                // aspect ratio: 20x10 with line height 40 becomes 80x40.
                if (height < view.getLineHeight()) {
                    width = width * view.getLineHeight() / height;
                    height = view.getLineHeight();
                }
            }
            // These bounds set the size at which the image is shown in the TextView.
            drawable.setBounds(0, 0, width, height);
        } else {
            // picture file missing or unreadable
            drawable = context.getResources().getDrawable(R.drawable.ic_picture_error);
        }
        return drawable;

    }
}
