/*
 * Handles a choice from a definition selector by naming it in a short toast, then giving the video
 * container the layout parameters the fragment returns for that index, centred in its parent;
 * index must lie within definitionLabels.
 */
package com.tellenix.ui.fragment;

import android.widget.RelativeLayout;
import android.widget.Toast;

import com.tellenix.video.view.OnSelectListener;

class DefinitionSelectListener implements OnSelectListener {
    final VideoPlayerFragment fragment;

    DefinitionSelectListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelect(int index) {
        Toast.makeText(fragment.getActivity().getApplicationContext(), fragment.definitionLabels[index], Toast.LENGTH_SHORT).show();

        RelativeLayout.LayoutParams lp = fragment.getLayoutParams(index);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);

        fragment.videoContainer.setLayoutParams(lp);
    }
}
