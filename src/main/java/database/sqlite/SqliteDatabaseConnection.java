/*
 * Closeable connection exposing a SqliteDatabase session and a write-ahead-logging switch.
 */
package database.sqlite;

import java.io.Closeable;

import sqlitedb.SqliteDatabase;

public interface SqliteDatabaseConnection extends Closeable {
    SqliteDatabase getSession();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
