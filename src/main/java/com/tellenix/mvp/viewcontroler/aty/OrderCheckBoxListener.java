/*
 * Click handler that flips mCheckBoxRecucePrice, checking it when it is unchecked and unchecking
 * it when it is checked.
 */
package com.tellenix.mvp.viewcontroler.aty;

import android.view.View;

class OrderCheckBoxListener implements View.OnClickListener {
    final OrderViewControler controller;

    OrderCheckBoxListener(OrderViewControler controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        controller.mCheckBoxRecucePrice.setChecked(!controller.mCheckBoxRecucePrice.isChecked());
    }
}
