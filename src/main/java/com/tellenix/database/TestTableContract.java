package com.tellenix.database;

/**
 * Nested class that describes contents of the TestTable table.
 */

public final class TestTableContract {

    /**
     * Table name
     */
    public static final String TABLE_NAME = "DataBaseTest";

    /**
     * 试题ID
     */
    public static final String COLUMN_QUESTION_ID = "QuestionId";
}
