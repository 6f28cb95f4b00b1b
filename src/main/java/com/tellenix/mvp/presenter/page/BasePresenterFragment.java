/*
 * Keeps the host activity in two fields while the fragment is attached, and clears both on detach.
 */
package com.tellenix.mvp.presenter.page;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Fragment of the MVP screens. It keeps its host activity, from attach to detach, under the two
 * names its subclasses use.
 */
public abstract class BasePresenterFragment extends Fragment {
    public Activity context;
    public Activity hostActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fields take getActivity() rather than the passed Context, so they are typed as
        // Activity; both hold the same instance.
        this.context = getActivity();
        this.hostActivity = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
        hostActivity = null;
    }
}
