/*
 * EditText that reports the back key to a TextViewCallback before the input method handles it, so
 * the owner can react while the keyboard is still showing.
 */
package com.tellenix.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class CommentEditText extends EditText {

    public CommentEditText(Context context) {
        super(context);
    }

    public CommentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // 捕捉返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With no listener set, the key passes through untouched.
            if (backListener != null) {
                backListener.onTextReady(this);
            }
        }
        // Returning false lets the back key go on to the input method and the normal back
        // handling.
        return false;
    }

    private TextViewCallback backListener;

    public void setBackListener(TextViewCallback backListener) {
        this.backListener = backListener;
    }

}
