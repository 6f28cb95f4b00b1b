package com.tellenix.database;

/**
 * Define a database schema
 */
public final class SchemaHolder {

}
