package com.tellenix.ui.dialog;

import android.support.v4.app.DialogFragment;

/**
 * Base of the app's dialog fragments, shown through the support fragment manager.
 */
public abstract class BaseDialogFragment extends DialogFragment {
}
