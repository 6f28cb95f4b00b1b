/*
 * Mutable form of the chapter counters. Each ListBean carries the same counts as ChaperInfo's
 * entries plus difficulty and feedId. Every field has a setter, so entries can be built or updated
 * in code.
 */
package com.tellenix.bean;

import java.util.List;

/**
 * Counters of the questions of a chapter, one ListBean per question, keyed by question id where
 * they are kept: difficulty, notes (comments), favourites, wrong answers, answers and the
 * question's comment feed.
 */
public class ChaperInfoNew extends God {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * getList hands back this same list object, so later changes to it show up here. It stays null
     * until it is set.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean extends God {

        private String questionId;
        /**
         * Difficulty is the only fractional counter; the others are whole counts.
         */
        private float difficulty;
        private int notes;
        private int favorites;
        private int wrongs;
        private int dos;
        /**
         * Id of the question's comment feed, kept as text.
         */
        private String feedId;

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public float getDifficulty() {
            return difficulty;
        }

        public void setDifficulty(float difficulty) {
            this.difficulty = difficulty;
        }

        public int getNotes() {
            return notes;
        }

        public void setNotes(int notes) {
            this.notes = notes;
        }

        public int getFavorites() {
            return favorites;
        }

        public void setFavorites(int favorites) {
            this.favorites = favorites;
        }

        public int getWrongs() {
            return wrongs;
        }

        public void setWrongs(int wrongs) {
            this.wrongs = wrongs;
        }

        public int getDos() {
            return dos;
        }

        public void setDos(int dos) {
            this.dos = dos;
        }

        public String getFeedId() {
            return feedId;
        }

        public void setFeedId(String feedId) {
            this.feedId = feedId;
        }
    }
}
