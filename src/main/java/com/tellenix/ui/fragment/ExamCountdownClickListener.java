/*
 * Handles a tap on the countdown header's first row: it reads the text of a TextView inside
 * countdownView.layoutOne and opens ExamGuideListActivity with that text under the extra key
 * "ItemtextView".
 */
package com.tellenix.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tellenix.ui.activity.ExamGuideListActivity;

class ExamCountdownClickListener implements View.OnClickListener {
        final ExamCountdownView countdownView;
        ExamCountdownClickListener(ExamCountdownView countdownView){
            this.countdownView = countdownView;
        }
        @Override
        public void onClick(View v) {
            // The text is looked up on every click, so the row's current text is sent rather than
            // the text it had at setup.
            String str3=((TextView) countdownView.layoutOne.findViewById(2131689864)).getText().toString();
            Intent intent=new Intent(countdownView.getContext(), ExamGuideListActivity.class);
            intent.putExtra("ItemtextView",str3);
            countdownView.getContext().startActivity(intent);
        }
    }
