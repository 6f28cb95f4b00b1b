/*
 * The index is the position of the picked entry among the choices offered.
 */
package com.tellenix.video.view;

/**
 * Told which entry of a choice (definition, size, lock mode) the user picked, by its index.
 */
public interface OnSelectListener {

    void onSelect(int index);
}
