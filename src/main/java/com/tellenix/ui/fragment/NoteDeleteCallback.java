/*
 * Handles the confirmation for deleting the current topic's note. Cancelling reopens the note
 * dialog filled with the saved note. Confirming deletes the note by question id, clears the
 * in-memory note and resets both note views to the given text and the add-note label.
 */
package com.tellenix.ui.fragment;

import android.widget.Toast;

import com.tellenix.database.DbAdapter;
import com.tellenix.util.tools.DialogCallback;

class NoteDeleteCallback implements DialogCallback {

    final String noteText;
    final TopicCellNoteRunnable owner;

    NoteDeleteCallback(TopicCellNoteRunnable owner, String noteText) {
        this.owner = owner;
        this.noteText = noteText;
    }

    @Override
    public void onCancel() {
        owner.noteDialog.show();
        owner.noteDialog.setText(owner.fragment.topicEntity.myNote);
    }

    @Override
    public void onConfirm() {
        DbAdapter.deleteNote(owner.fragment.getContext().getApplicationContext(), owner.fragment.topicEntity.questionId, true);
        Toast.makeText(owner.fragment.getContext(), "删除成功", Toast.LENGTH_SHORT).show();
        owner.fragment.topicEntity.myNote = "";
        owner.fragment.mTvMyNote.setText(noteText);
        owner.fragment.mTvAddnote.setText("添加笔记");
    }
}
