/*
 * Handler that moves the banner on by one page each time a message with what 0 arrives; any other
 * message code is ignored.
 */
package com.tellenix.ui.widget;

import android.os.Handler;
import android.os.Message;

class BannerHandler extends Handler {
    final Banner banner;

    BannerHandler(Banner banner) {
        this.banner = banner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                banner.scrollToNextPage();
                break;
        }
    }

}
