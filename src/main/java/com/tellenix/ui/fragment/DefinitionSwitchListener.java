/*
 * Switches the player to another definition by mapping the chosen index through definitionKeys to
 * a key and looking up that key's flag in definitionUrls. It can optionally save the playback
 * position and play state, then resets the player and loads the new definition while a loading
 * view covers the controls.
 */
package com.tellenix.ui.fragment;

import android.view.View;

import com.tellenix.util.LogUtils;
import com.tellenix.video.view.OnSelectListener;

import java.io.IOException;

class DefinitionSwitchListener implements OnSelectListener {
    final VideoPlayerFragment fragment;

    DefinitionSwitchListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelect(int newDefinition) {
        try {
            // Stored first, so the new index stays recorded even if the load below throws.
            fragment.currentDefinition = newDefinition;
            String id = fragment.definitionKeys[newDefinition];
            int definitionUrlFlag = fragment.definitionUrls.get(id);
            // savedPosition and resumeAfterSwitch are refreshed only when keepPosition is set;
            // otherwise they keep earlier values.
            if (fragment.keepPosition) {
                fragment.savedPosition = fragment.videoPlayer.getCurrentPosition();
                if (fragment.videoPlayer.isPlaying()) {
                    fragment.resumeAfterSwitch = true;
                } else {
                    fragment.resumeAfterSwitch = false;
                }
            }
            fragment.setControlsVisibility(View.GONE, false);
            fragment.loadingView.setVisibility(View.VISIBLE);

            fragment.videoPlayer.reset();
            fragment.videoPlayer.setDefinition(fragment.getActivity().getApplicationContext(), definitionUrlFlag);

        } catch (IOException e) {
            // On failure the UI changes made above are undone: the loading view is hidden and the
            // controls are shown again.
            LogUtils.error("player error", e.getMessage());
            fragment.loadingView.setVisibility(View.GONE);
            fragment.setControlsVisibility(View.VISIBLE, false);
        }
    }
}
