/*
 * Parses the changed-notes reply into a code and a list of notes. Each note has a question id, a
 * favourite flag, content, time and status.
 */
package com.tellenix.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;

/**
 * The user's notes changed on the server after a given time.
 */
public class NoteBean extends God {

    private int code;
    private List<ListBean> list;

    /**
     * Null for an empty or unreadable reply.
     */
    public static NoteBean json2Obj(String json) {
        // Null and empty input both return null, since TextUtils.isEmpty covers both.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, NoteBean.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public int getCode() {
        return code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends God {

        private String questionID;
        private int favorite;
        private String content;
        private long time;
        /**
         * 1 the note is kept, 0 it was deleted.
         */
        private int status;

        public String getQuestionID() {
            return questionID;
        }

        public int getFavorite() {
            return favorite;
        }

        public String getContent() {
            return content;
        }

        public long getTime() {
            return time;
        }

        public int getStatus() {
            return status;
        }
    }
}
