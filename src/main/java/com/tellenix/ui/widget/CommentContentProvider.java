/*
 * Callback a CommentDialog uses to get its starting text, save confirmed text and warn about empty
 * input.
 */
package com.tellenix.ui.widget;

/**
 * What a CommentDialog edits: the text it starts with, where the confirmed text goes, and what
 * to say when the user confirms an empty text.
 */
public interface CommentContentProvider {

    /**
     * The text the dialog starts with; null for an empty field.
     */
    String getContent();

    /**
     * Called from CommentConfirmListener with trimmed, non-empty text.
     */
    void saveNote(String note);

    void showEmptyNoteWarning();
}
