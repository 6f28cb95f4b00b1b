/*
 * Handles a tap on the countdown header's second row: it reads the text of a TextView inside
 * countdownView.layoutTwo and opens ExamGuideListActivity with that text under the extra key
 * "ItemtextView".
 */
package com.tellenix.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tellenix.ui.activity.ExamGuideListActivity;

class ExamCountdownClickListener2 implements View.OnClickListener {
        final ExamCountdownView countdownView;
        ExamCountdownClickListener2(ExamCountdownView countdownView){
            this.countdownView = countdownView;
        }
        @Override
        public void onClick(View v) {
            // The text is read at click time, so whatever the row shows at that moment is what the
            // guide list receives.
            String str3=((TextView) countdownView.layoutTwo.findViewById(2131689866)).getText().toString();
            Intent intent=new Intent(countdownView.getContext(), ExamGuideListActivity.class);
            intent.putExtra("ItemtextView",str3);
            countdownView.getContext().startActivity(intent);
        }
    }
