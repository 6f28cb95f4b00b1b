/*
 * Shared SQL fragments; CREATE_TABLE_PREFIX ends with a space so a table name can be appended
 * directly, as LogTableContract does.
 */
package com.tellenix.database;

/**
 * 常用的Sql常量
 */
public final class SqlConstants {

    public static final String CREATE_TABLE_PREFIX = "CREATE TABLE IF NOT EXISTS ";
    public static final String CREATE_TABLE_KEYWORD = "create table";
    public static final String DROP_TABLE_PREFIX = "Drop Table if exists ";

}
