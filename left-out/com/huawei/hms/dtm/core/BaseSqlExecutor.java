/*
 * Base for table helpers that run raw SQL; execSql runs one statement and logs a warning instead
 * of throwing when SQLite rejects it.
 */
package com.huawei.hms.dtm.core;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.huawei.hms.dtm.core.util.Logger;

abstract class BaseSqlExecutor implements DbTable {

    public BaseSqlExecutor() {}

    /**
     * Only SQLException is caught, so other runtime exceptions still reach the caller.
     */
    public void execSql(SQLiteDatabase db, String sql) {
        try {
            db.execSQL(sql);
        } catch (SQLException e) {
            Logger.warn("doExecSQL SQLException.");
        }
    }
}
