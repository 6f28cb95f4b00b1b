/*
 * Forwards each click on a banner slide's image to BannerItemView.onItemClick, which decides where
 * the link leads.
 */
package com.tellenix.ui.widget;

import android.view.View;

class BannerItemClickListener implements View.OnClickListener {
    final BannerItemView view;

    BannerItemClickListener(BannerItemView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.onItemClick();
    }
}
