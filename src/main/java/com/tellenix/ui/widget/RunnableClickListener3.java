/*
 * Subclass with no behaviour of its own; the dismiss and the run come entirely from
 * RunnableClickListener.
 */
package com.tellenix.ui.widget;

/**
 * The confirm button of DialogHelper.showVersionUpdateDialog: the same as RunnableClickListener's.
 */
final class RunnableClickListener3 extends RunnableClickListener {

    RunnableClickListener3(Runnable runnable) {
        super(runnable);
    }
}
