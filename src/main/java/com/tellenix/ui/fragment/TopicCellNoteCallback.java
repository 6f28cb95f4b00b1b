/*
 * Note-dialog callbacks for a question page. saveNote saves the note through the fragment, shows a
 * confirmation toast, then copies the note into topicEntity.myNote and the note TextView so the
 * page shows it without a reload. An empty note triggers a warning toast instead.
 */
package com.tellenix.ui.fragment;

import android.widget.Toast;

import com.tellenix.ui.widget.CommentContentProvider;

class TopicCellNoteCallback implements CommentContentProvider {
        final TopicCellFragment fragment;

        TopicCellNoteCallback(TopicCellFragment fragment){
            this.fragment = fragment;
        }

        @Override
        public String getContent() {
            // Always null, so the dialog is given no existing text through this provider.
            return null;
        }

        @Override
        public void saveNote(String note) {
            fragment.saveNote(note);
            Toast.makeText(fragment.getContext(),
                    2131231048, Toast.LENGTH_SHORT)
                    .show();
            // TopicCellNoteRunnable reads myNote to choose between opening the dialog and offering
            // edit or delete, so this must be updated.
            fragment.topicEntity.myNote = note;
            fragment.mTvMyNote.setText(note);
            fragment.mTvAddnote.setText(2131230994);
        }

        @Override
        public void showEmptyNoteWarning() {
            Toast.makeText(fragment.getContext(), "请填写笔记内容再提交", Toast.LENGTH_SHORT)
                    .show();
        }
    }
