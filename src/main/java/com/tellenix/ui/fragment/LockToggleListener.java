/*
 * Applies a lock mode chosen from a selector: mode 0 shows the lock button, mode 1 hides it, and
 * each stores the mode in the fragment's lockMode.
 */
package com.tellenix.ui.fragment;

import android.view.View;

import com.tellenix.video.view.OnSelectListener;

class LockToggleListener implements OnSelectListener {
    final VideoPlayerFragment fragment;

    LockToggleListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelect(int lockModel) {


        switch (lockModel) {
            case 0:
                fragment.lockMode = 0;
                fragment.lockButton.setVisibility(View.VISIBLE);
                break;
            case 1:
                fragment.lockMode = 1;
                fragment.lockButton.setVisibility(View.GONE);
                break;
            // Any other value is ignored, leaving lockMode and the button as they were.
            default:
                break;
        }
    }
}
