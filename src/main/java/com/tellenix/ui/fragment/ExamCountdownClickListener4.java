/*
 * Handles a tap on the countdown header's fourth row: it reads the text of a TextView inside
 * countdownView.layoutFour and opens ExamGuideListActivity with that text under the extra key
 * "ItemtextView".
 */
package com.tellenix.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tellenix.ui.activity.ExamGuideListActivity;

class ExamCountdownClickListener4 implements View.OnClickListener {
        final ExamCountdownView countdownView;
        ExamCountdownClickListener4(ExamCountdownView countdownView){
            this.countdownView = countdownView;
        }
        @Override
        public void onClick(View v) {
            // The text is read at click time, so whatever the row shows at that moment is what the
            // guide list receives.
            String str3=((TextView) countdownView.layoutFour.findViewById(2131689870)).getText().toString();
            Intent intent=new Intent(countdownView.getContext(), ExamGuideListActivity.class);
            intent.putExtra("ItemtextView",str3);
            countdownView.getContext().startActivity(intent);
        }
    }
