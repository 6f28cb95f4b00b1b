/*
 * Decides what a note action does on a question page. With no note in topicEntity.myNote it opens
 * the note dialog; otherwise it shows a choice dialog with edit and delete options, handled by a
 * NoteDeleteCallback.
 */
package com.tellenix.ui.fragment;

import android.text.TextUtils;

import com.tellenix.ui.widget.CommentDialog;
import com.tellenix.util.tools.ConfirmDialog;

class TopicCellNoteRunnable implements Runnable {
        final CommentDialog noteDialog;
        final TopicCellFragment fragment;

        TopicCellNoteRunnable(TopicCellFragment fragment,CommentDialog noteDialog){
            this.fragment = fragment;
            this.noteDialog = noteDialog;
        }

        @Override
        public void run() {
            // TextUtils.isEmpty treats null and "" alike, so both count as having no note.
            if (TextUtils.isEmpty(fragment.topicEntity.myNote)) { // 没有笔记
                noteDialog.show();
            } else {
                final String str_del = fragment.getContext().getString(
                        2131231017);
                // The same str_del text is both shown and handed to the callback.
                new ConfirmDialog(fragment.getActivity()).showChoice(str_del,
                        "编辑", "删除", new NoteDeleteCallback(this,str_del));
            }
        }
    }
