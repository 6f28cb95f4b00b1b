/*
 * Wraps the shared DatabaseHelper with small query, existence, update and delete helpers. Reads
 * use the readable database and writes use the writable one. Each query closes its Cursor in a
 * finally block. A caller-supplied RowMapper turns rows into objects. The id-based methods match
 * on primaryKeyColumn, which is "_id" unless it is changed through the constructor or setter.
 */
package com.tellenix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tellenix.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库模板
 */

public class DatabaseTemplate {

    /**
     * Log tag used when queryOne swallows an exception.
     */
    private static String TAG = "SQLiteTemplate";
    /**
     * Column matched by existsById, updateById and deleteById; change it before calling them.
     */
    protected String primaryKeyColumn = "_id";
    protected DatabaseHelper helper;

    public DatabaseTemplate(Context context) {
        helper = DatabaseHelper.getInstance(context);
    }

    public DatabaseTemplate(DatabaseHelper helper) {
        this.helper = helper;
    }

    public DatabaseTemplate(DatabaseHelper helper, String primaryKeyColumn) {
        this(helper);
        setPrimaryKeyColumn(primaryKeyColumn);
    }

    /**
     * The value is bound as a ? parameter, but the table and column names are concatenated into
     * the SQL. Returns the number of rows deleted, 0 when none match.
     */
    public int deleteByColumn(String tableName, String columnName, String value) {
        return getDatabase(true).delete(tableName,
                columnName + "=?",
                new String[]{value});
    }

    public SQLiteDatabase getDatabase(boolean writable) {
        return writable ? helper.getWritableDatabase() : helper.getReadableDatabase();
    }

    /**
     * Maps only the first row and returns null when there are no rows or the mapper throws; the
     * exception is logged, not rethrown. rowNum receives cursor.getCount(), so a query matching 3
     * rows gives the mapper the first row and 3.
     */
    public <T> T queryOne(RowMapper<T> rowMapper, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        SQLiteDatabase database = getDatabase(false);
        Cursor cursor = database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
        try {
            if (cursor.moveToFirst()) {
                return rowMapper.mapRow(cursor, cursor.getCount());
            }
        } catch (Exception e) {
            LogUtils.logException(TAG, e);
        } finally {
            cursor.close();
        }
        return null;
    }

    /**
     * Expects SQL whose first column is a count. Returns true only if that value in the first row
     * is above 0; an empty result gives false. Exceptions propagate, but the cursor is still
     * closed.
     */
    public boolean hasRows(String sql, String[] params) {
        boolean hasRows = false;
        SQLiteDatabase database = getDatabase(false);
        Cursor cursor = database.rawQuery(sql, params);
        try {
            if (cursor.moveToFirst()) {
                hasRows = cursor.getInt(0) > 0;
            }
        } finally {
            cursor.close();
        }
        return hasRows;
    }

    /**
     * Maps every row, always passing rowNum 1. Returns an empty list, not null, when nothing
     * matches; a mapper exception propagates after the cursor closes.
     */
    public <T> List<T> queryList(RowMapper<T> rowMapper, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        List<T> result = new ArrayList<T>();
        SQLiteDatabase database = getDatabase(false);
        Cursor cursor = database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
        try {
            while (cursor.moveToNext()) {
                result.add(rowMapper.mapRow(cursor, 1));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * Counts sqlite_master entries of type table with the trimmed name. A null name returns false
     * without a query, and errors are logged and give false.
     */
    public boolean tableExists(String tableName) {
        Cursor cursor = null;
        boolean hasTable = false;
        try {
            if (tableName != null) {
                cursor = getDatabase(false).rawQuery("select count(*) as c from sqlite_master where type ='table' and name =? ", new String[]{tableName.trim()});
                if (cursor.moveToNext() && cursor.getInt(0) > 0) {
                    hasTable = true;
                }
            }
        } catch (Exception e) {
            LogUtils.logException(DatabaseTemplate.class, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return hasTable;
    }

    public boolean existsById(String table, String id) {
        return existsByColumn(table, primaryKeyColumn, id);
    }

    /**
     * Builds a COUNT(*) query so hasRows sees a number; the value is bound, while table and column
     * are concatenated.
     */
    public boolean existsByColumn(String table, String column, String value) {
        return hasRows("SELECT COUNT(*) FROM " + table + " WHERE " + column + " =?", new String[]{value});
    }

    /**
     * Returns the number of rows updated, 0 when no row has that id.
     */
    public int updateById(String table, String id, ContentValues values) {
        return getDatabase(true).update(table, values, primaryKeyColumn + "=?", new String[]{id});
    }

    /**
     * 按照ID删除数据
     *
     * @param tableName
     * @param id
     * @return 删除的行数
     */
    public int deleteById(String tableName, String id) {
        return deleteByColumn(tableName, this.primaryKeyColumn, id);
    }

    public String getPrimaryKeyColumn() {
        return primaryKeyColumn;
    }

    public void setPrimaryKeyColumn(String primaryKeyColumn) {
        this.primaryKeyColumn = primaryKeyColumn;
    }
}
