/*
 * Plain holder for a thumbnail, a badge, a title and a subtitle, each a public field that a caller
 * assigns.
 */
package com.tellenix.ui.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * image, title, subtitle 三件套
 */

public class ImageTextPairHolder {
    public ImageView thumbnail;
    public ImageView badge;
    public TextView titleText;
    /**
     * 小标题
     */
    public TextView subtitleText;
}
