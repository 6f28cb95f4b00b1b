/*
 * Switches a Topic2Activity's exam Chronometer between paused and running on each click, using the
 * activity's isPaused and lastClickTime fields as shared state. Pausing stops the timer and reads
 * the elapsed time back from its displayed text into lastClickTime in milliseconds. Resuming moves
 * the base so the count continues from that value. Each branch also swaps the timer icon and text
 * color and shows a hint.
 */
package com.tellenix.ui.activity;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.tellenix.util.ToastUtil;

class TimerToggleListener implements android.view.View.OnClickListener {

    final Topic2Activity activity;

    TimerToggleListener(Topic2Activity topic2activity) {
        activity = topic2activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.isPaused) {
            ToastUtil.showHint("\u5148\u4F11\u606F\u4E00\u4F1A\u5427,\u8BA9\u8111\u5B50\u98DE\u4E00\u4E0B", Toast.LENGTH_SHORT);
            activity.mTimer.setCompoundDrawablesWithIntrinsicBounds(2130838136, 0, 0, 0);
            activity.mTimer.setTextColor(Color.parseColor("#71aff9"));
            activity.mTimer.stop();
            // timer text is either "mm:ss" or "hh:mm:ss"
            String timeStr[] = activity.mTimer.getText().toString().split(":");
            // Example: "01:02:03" gives (3600+120+3)*1000 = 3723000 ms, and "05:07" gives
            // (300+7)*1000 = 307000 ms. Only whole seconds are kept, so the part of the current
            // second is lost.
            if (timeStr.length == 3)
                activity.lastClickTime = (Long.parseLong(timeStr[0]) * 3600L + Long.parseLong(timeStr[1]) * 60L + Long.parseLong(timeStr[2])) * 1000L;
            else
                activity.lastClickTime = (Long.parseLong(timeStr[0]) * 60L + Long.parseLong(timeStr[1])) * 1000L;
            // Set only after lastClickTime is stored, so the next click takes the resume branch
            // with a saved value in place.
            activity.isPaused = true;
        } else {
            ToastUtil.showHint("\u8BF7\u7EE7\u7EED\u7B54\u9898", Toast.LENGTH_SHORT);
            // Setting base to now minus the saved time makes the timer show that elapsed time
            // again, so 307000 ms resumes at 05:07. Time spent paused is not counted.
            activity.mTimer.setBase(SystemClock.elapsedRealtime() - activity.lastClickTime);
            System.out.println((new StringBuilder()).append("SystemClock.elapsedRealtime()    ").append(SystemClock.elapsedRealtime()).append("   ").append(System.currentTimeMillis()).append("   mBase    ").append(activity.lastClickTime).toString());
            activity.mTimer.setCompoundDrawablesWithIntrinsicBounds(2130838134, 0, 0, 0);
            activity.mTimer.setTextColor(Color.parseColor("#ffffff"));
            activity.mTimer.start();
            activity.isPaused = false;
        }
    }
}
