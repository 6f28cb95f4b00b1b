/*
 * Plain data holder for one exam record: a title, an index, a total, a tag and a timestamp. Each
 * field is set and read through its own accessor, with no checks and no derived values.
 */
package com.tellenix.database;

public class ExamRecord {
    private String title;
    /**
     * Package-private, so code in this package can also read and write these fields directly.
     */
    int index, total;
    String tag;
    long timestamp;

    public String getTitle() {
        return title;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIndex() {
        return index;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getTotal() {
        return total;
    }

    public String getTag() {
        return tag;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
