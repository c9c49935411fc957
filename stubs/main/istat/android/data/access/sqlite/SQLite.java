/*
 * Stand-in for the istat SQLite access library (no registry serves it): fromConnection(name) gives
 * the handle of the database connection of that name, opened in memory on first use and kept.
 */
package istat.android.data.access.sqlite;

import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

public class SQLite {

    private static final Map<String, SQL> connections = new HashMap<>();

    public static synchronized SQL fromConnection(String name) {
        SQL sql = connections.get(name);
        if (sql == null) {
            sql = new SQL(SQLiteDatabase.create(null));
            connections.put(name, sql);
        }
        return sql;
    }

    /** A handle on one open database. */
    public static class SQL {

        public final SQLiteDatabase db;

        SQL(SQLiteDatabase db) {
            this.db = db;
        }
    }
}
