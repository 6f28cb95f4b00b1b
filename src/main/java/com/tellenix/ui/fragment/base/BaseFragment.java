/*
 * hostContext is null before onAttach and after onDetach, so subclass code running outside that
 * window has to check it before use.
 */
package com.tellenix.ui.fragment.base;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Base of the plain content fragments. It keeps the host activity as hostContext from attach to
 * detach.
 */
public abstract class BaseFragment extends Fragment {
    public Context hostContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach has run, so getActivity already returns the host here.
        hostContext = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        hostContext = null;
    }
}
