/*
 * Callback that DatabaseTemplate uses to turn the cursor's current row into an object.
 */
package com.tellenix.database;

import android.database.Cursor;

/**
 * 简要描述：sql 游标转实体类
 */
public interface RowMapper<T> {

    /**
     * queryOne passes the cursor's total row count as rowNum, while queryList always passes 1.
     */
    T mapRow(Cursor cursor, int rowNum);

}
