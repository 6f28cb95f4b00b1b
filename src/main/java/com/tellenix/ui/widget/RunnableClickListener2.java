/*
 * Subclass that adds nothing, so its button closes the dialog and runs the runnable exactly as the
 * parent does.
 */
package com.tellenix.ui.widget;

/**
 * The confirm button of DialogHelper.showIconConfirmDialog: the same as RunnableClickListener's.
 */
final class RunnableClickListener2 extends RunnableClickListener {

    RunnableClickListener2(Runnable runnable) {
        super(runnable);
    }
}
