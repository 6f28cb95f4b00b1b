/*
 * Builds the mail-info dialog in code: three inputs prefilled from the door bell in the arguments,
 * with an OK button whose listener reads them back. The inputs are package-private fields so that
 * listener can read them, and they exist only after onCreateDialog has run.
 */
package com.tellenix.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tellenix.bean.doorbell.OrderMailFgtDoorBell;

/**
 * 订单的寄送信息：收件人、电话、地址。确定后把填写的信息交给 OrderActivity.updateMailFragment。
 */
public class OrderMailInfoDialog extends BaseDialogFragment {

    OrderMailFgtDoorBell doorBell;
    EditText nameInput;
    EditText phoneInput;
    EditText addressInput;

    public static OrderMailInfoDialog newInstance(OrderMailFgtDoorBell doorBell) {
        Bundle args = new Bundle();
        args.putSerializable(OrderMailFgtDoorBell.class.getSimpleName(), doorBell);
        OrderMailInfoDialog dialog = new OrderMailInfoDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Adds one full-width input below the previous ones; the layout is vertical, so the order of
     * calls is the order on screen.
     */
    private EditText addInput(LinearLayout parent, String hint, String text, int inputType) {
        EditText input = new EditText(getActivity());
        input.setHint(hint);
        input.setText(text);
        input.setInputType(inputType);
        parent.addView(input, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return input;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getArguments() != null) {
            doorBell = (OrderMailFgtDoorBell) getArguments().getSerializable(OrderMailFgtDoorBell.class.getSimpleName());
        }
        // Missing arguments or a missing door bell fall back to an empty one, so the getters below
        // always have an object to read.
        if (doorBell == null) {
            doorBell = new OrderMailFgtDoorBell();
        }
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels: at density 2 that is 32 px on the sides and 16 px at the top.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding / 2, padding, 0);
        nameInput = addInput(content, "收件人", doorBell.getName(), InputType.TYPE_CLASS_TEXT);
        phoneInput = addInput(content, "联系电话", doorBell.getPhone(), InputType.TYPE_CLASS_PHONE);
        addressInput = addInput(content, "收货地址", doorBell.getAddress(),
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);

        // Cancel has no listener, so it only closes the dialog.
        return new AlertDialog.Builder(getActivity())
                .setTitle("寄送信息")
                .setView(content)
                .setPositiveButton("确定", new OrderMailConfirmListener(this))
                .setNegativeButton("取消", null)
                .create();
    }
}
