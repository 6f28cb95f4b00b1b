/*
 * Listener that DebugActivity registers on DebugAdapter; when its a method is called it only shows
 * a short toast with the fixed text "loadmore".
 */
package com.tellenix.testapp;

import android.widget.Toast;

import com.chad.library.a.a.m;
import com.tellenix.util.ToastUtil;

class LoadMoreListener implements m {

    final   DebugActivity activity;

    LoadMoreListener(DebugActivity debugActivity) {

        this.activity = debugActivity;

    }


    @Override
    public void a() {

        ToastUtil.show("loadmore", Toast.LENGTH_SHORT);

    }
}
