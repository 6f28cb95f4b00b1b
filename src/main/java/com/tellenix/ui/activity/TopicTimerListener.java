/*
 * Dialog callback for the topic timer. Confirm submits the session through finishSubmit only while
 * canSubmit is true and then clears the flag, so later confirms do nothing. Cancel does nothing.
 */
package com.tellenix.ui.activity;

import com.tellenix.util.tools.DialogCallback;

class TopicTimerListener implements DialogCallback {

   final TopicActivity activity;

   TopicTimerListener(TopicActivity activity){
       this.activity=activity;
   }
   @Override
   public void onConfirm() {
       //待提交时只提交一次
       if(activity.canSubmit){
           activity.finishSubmit();
           activity.canSubmit=false;
       }
   }
   @Override
   public void onCancel() {}
}
