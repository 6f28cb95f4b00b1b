/*
 * Single-method callback that hands a ready TextView to the implementer.
 */
package com.tellenix.ui.widget;

import android.widget.TextView;

public interface TextViewCallback {
    void onTextReady(TextView textView);

}
