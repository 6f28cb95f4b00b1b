/*
 * Plain holder that groups a thumbnail, a title and a badge view, which a caller assigns and reads
 * directly.
 */
package com.tellenix.ui.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 图文列表Holder
 */

public class ImageTextHolder {
    public ImageView thumbnail;
    public TextView titleText;
    public ImageView badge;
}
