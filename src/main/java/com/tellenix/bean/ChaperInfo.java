/*
 * Parses a chapter's per-question counters from JSON with Gson into a list of ListBean entries,
 * each keyed by question id.
 */
package com.tellenix.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * Counters of the questions of a chapter (notes, wrong answers, answers, favourites).
 */
public class ChaperInfo extends God {

    private List<ListBean> list;

    public static ChaperInfo objectFromData(String str) {
        // Gson throws on malformed JSON, so callers get an exception rather than null. A missing
        // list field leaves getList returning null.
        return new Gson().fromJson(str, ChaperInfo.class);
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends God {

        private String questionId;
        private int notes;
        private int wrongs;
        private int dos;
        private int favorites;

        public String getQuestionId() {
            return questionId;
        }

        public int getNotes() {
            return notes;
        }

        public int getWrongs() {
            return wrongs;
        }

        public int getDos() {
            return dos;
        }

        public int getFavorites() {
            return favorites;
        }
    }
}
