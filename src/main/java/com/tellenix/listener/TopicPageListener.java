/*
 * Lets answer and question events move a screen's pager. The default onQuestionStateChanged turns
 * to the page only through setCurrentPage, whose default does nothing, so implementers override
 * setCurrentPage for paging to happen.
 */
package com.tellenix.listener;

/**
 * Implemented by the question screens: moves their pager to a question.
 */
public interface TopicPageListener {

    /**
     * Shows the page at pageIndex.
     */
    default void setCurrentPage(int pageIndex, boolean smoothScroll) {
    }

    /**
     * The question at adapterPosition was answered or chosen; when moveOn is true the screen
     * goes to that page.
     */
    default void onQuestionStateChanged(int adapterPosition, boolean moveOn) {
        // When moveOn is false, nothing happens in the default.
        if (moveOn) {
            setCurrentPage(adapterPosition, true);
        }
    }
}
