/*
 * Table schema that ReportDbHelper calls on a given database to create its table, then its
 * indexes.
 */
package com.huawei.hms.dtm.core;

import android.database.sqlite.SQLiteDatabase;

/**
 * Database table interface
 *
 */
interface DbTable {
    void createTable(SQLiteDatabase database);

    void createIndexes(SQLiteDatabase database);
}
