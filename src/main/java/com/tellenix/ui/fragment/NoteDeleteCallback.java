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
    public void onEdit() {
        owner.noteDialog.show();
        owner.noteDialog.setNote(owner.fragment.topic.myNote);
    }

    @Override
    public void onDelete() {
        DbAdapter.deleteNote(owner.fragment.getContext().getApplicationContext(), owner.fragment.topic.questionId, true);
        Toast.makeText(owner.fragment.getContext(), "删除成功", Toast.LENGTH_SHORT).show();
        owner.fragment.topic.myNote = "";
        owner.fragment.mTvMyNote.setText(noteText);
        owner.fragment.mTvAddnote.setText("添加笔记");
    }
}
