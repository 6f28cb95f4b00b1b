/*
 * Maps a cursor row to the text of its first column. It is used with DatabaseTemplate.queryOne to
 * read one aggregated value.
 */
package com.tellenix.everstar.db;

import android.database.Cursor;

import com.tellenix.database.RowMapper;

/**
 * 用于简化从{@link com.tellenix.database.DatabaseTemplate}返回的{@link android.database.Cursor}中取单个数据的重复劳动。
 */
final class FirstColumnMapper implements RowMapper<String> {

    @Override
    public String mapRow(Cursor cursor, int rowNum) {
        return readFirstColumn(cursor, rowNum);
    }

    public String readFirstColumn(Cursor resultSet, int rowNumber) {
        // rowNumber is not used; only column 0 is read.
        return resultSet.getString(0);
    }
}
