/*
 * Shows a comment dialog that cannot be cancelled, with a text box capped at 1000 characters, a
 * live character counter, and confirm and cancel buttons. The views exist only after show has put
 * the layout into the dialog window, so setText must not be called before show. The dialog listens
 * to its own EditText as a TextWatcher, and the button listeners receive the dialog itself. The
 * initial text comes from the optional CommentContentProvider.
 */
package com.tellenix.ui.widget;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tellenix.R;

/**
 * Function:自定义评论对话框
 */
public class CommentDialog implements TextWatcher {
    private Context context;

    EditText editText;
    AlertDialog dialog;
    CommentContentProvider callback;
    private TextView countView;
    /**
     * Counter text: 42 characters show "42/1000". The 1000 matches the LengthFilter limit.
     */
    private String countFormat = "%d/1000";
    private Button confirmButton, cancelButton;

    public CommentDialog(Context context, CommentContentProvider callback) {
        this.context = context;
        this.callback = callback;
        dialog = new AlertDialog.Builder(this.context, R.style.CommDialog)
                .create();
        // The back key cannot close the dialog, so closing goes through dismiss.
        dialog.setCancelable(false);
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        // The custom layout is installed on the window after show, replacing the AlertDialog's
        // default content.
        window.setContentView(R.layout.mini_comment_view);

        editText = (EditText) window.findViewById(R.id.comment_et);
        countView = (TextView) window.findViewById(R.id.count_tv);
        confirmButton = (Button) window.findViewById(R.id.confirm_btn);
        cancelButton = (Button) window.findViewById(R.id.cancel_btn);

        // EditText有效输入长度限制
        editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(1000) });

        String comm_content = null;
        if (callback != null)
            comm_content = callback.getContent();

        editText.setText(comm_content);
        // Attached after the initial setText, so the preset content does not fire afterTextChanged
        // and the counter starts from the 0 set below.
        editText.addTextChangedListener(this);
        countView.setText(String.format(countFormat, 0));
        // 软键盘默认弹出
        dialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        confirmButton.setOnClickListener(new CommentConfirmListener(this));
        cancelButton.setOnClickListener(new CommentCancelListener(this));
    }

    public void setText(String text) {
        editText.setText(text);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Keeps the counter in step with every edit, including text set later through setText.
        countView.setText(String.format(countFormat, s.length()));
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
