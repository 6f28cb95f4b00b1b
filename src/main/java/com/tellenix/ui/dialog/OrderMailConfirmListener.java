/*
 * Builds a fresh mail door bell from the dialog's three inputs when OK is tapped and hands it to
 * the order screen.
 */
package com.tellenix.ui.dialog;

import android.content.DialogInterface;

import com.tellenix.bean.doorbell.OrderMailFgtDoorBell;
import com.tellenix.mvp.presenter.activity.OrderActivity;

/**
 * Hands the mail address typed into the dialog to the order screen.
 */
class OrderMailConfirmListener implements DialogInterface.OnClickListener {
    final OrderMailInfoDialog dialog;

    OrderMailConfirmListener(OrderMailInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        OrderMailFgtDoorBell doorBell = new OrderMailFgtDoorBell();
        // Values are trimmed, so input made only of spaces arrives as an empty string.
        doorBell.setName(dialog.nameInput.getText().toString().trim());
        doorBell.setPhone(dialog.phoneInput.getText().toString().trim());
        doorBell.setAddress(dialog.addressInput.getText().toString().trim());
        // Any other host receives nothing; the dialog still closes.
        if (dialog.getActivity() instanceof OrderActivity) {
            ((OrderActivity) dialog.getActivity()).updateMailFragment(doorBell);
        }
    }
}
