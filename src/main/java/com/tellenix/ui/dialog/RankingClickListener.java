/*
 * Confirm-button handler for the result dialog: for door bells with entrance number 2, 3 or 4 it
 * opens RankingByCredit with the chapter id under the MyRankSelectID extra, then in every case
 * dismisses the dialog and finishes the host activity.
 */
package com.tellenix.ui.dialog;

import android.content.Intent;
import android.view.View;

import com.tellenix.exam.RankingByCredit;

class RankingClickListener implements View.OnClickListener {
    final ExamResultDialog dialog;

    RankingClickListener(ExamResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        int entranceNumber = dialog.doorBell.getEntranceNumber();
        if (entranceNumber == 2 || entranceNumber == 3 || entranceNumber == 4) {
            Intent intent = new Intent();
            intent.putExtra("MyRankSelectID", dialog.doorBell.getChaperId());
            intent.setClass(dialog.getActivity(), RankingByCredit.class);
            dialog.startActivityForResult(intent, 0);
        }
        dialog.dismiss();
        dialog.getActivity().finish();
    }
}
