/*
 * Positive-button handler for ExamListFragment's VIP purchase dialog: it dismisses the dialog,
 * then opens TopicPayActivity from the fragment's current activity, which is looked up when the
 * button is clicked.
 */
package com.tellenix.ui.fragment;

import android.content.DialogInterface;

import com.tellenix.ui.activity.TopicPayActivity;
import com.tellenix.util.tools.ActivityNavigator;

class PayConfirmListener implements DialogInterface.OnClickListener {
    final ExamListFragment fragment;

    PayConfirmListener(ExamListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ActivityNavigator.start(fragment.getActivity(), TopicPayActivity.class);
    }
}
