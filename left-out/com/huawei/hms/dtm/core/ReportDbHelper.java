/*
 * SQLite helper for the dtm_report.db file at schema version 1. It builds the event and session
 * tables and their indexes when the file is first created.
 */
package com.huawei.hms.dtm.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * DB helper
 *
 */
public class ReportDbHelper extends SQLiteOpenHelper {
    /**
     * Holds the first writable database obtained, so later calls return the same handle; volatile
     * makes the stored handle visible to other threads.
     */
    private volatile SQLiteDatabase database;

    private DbTable eventSchema = new EventTableSchema();

    private DbTable sessionSchema = new SessionTableSchema();

    public ReportDbHelper(Context context) {
        super(context, "dtm_report.db", null, 1);
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        if (database == null) {
            database = super.getWritableDatabase();
        }
        return database;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Both tables are created before any index, so each index's table already exists when the
        // index is built.
        eventSchema.createTable(db);
        sessionSchema.createTable(db);

        eventSchema.createIndexes(db);
        sessionSchema.createIndexes(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // empty for now
    }
}
