/*
 * Carries one number into the list screen, which uses it to choose the user's list to show; it
 * cannot change after construction.
 */
package com.tellenix.bean.doorbell;

import com.tellenix.bean.God;

/**
 * Opens the favourite / wrong-set / note list: entranceNum is the PageSet value of the list
 * (MyCollection, MyWrongTopic or MyNote).
 */
public class FavoriteShow extends God {

    private int entranceNum;

    public FavoriteShow(int entranceNum) {
        this.entranceNum = entranceNum;
    }

    public int getEntranceNum() {
        return entranceNum;
    }
}
