/*
 * Closeable compiled statement whose parameters are bound by index with one typed call per value,
 * including an explicit null.
 */
package database.sqlite;

import java.io.Closeable;

public interface SqliteProgram extends Closeable {
    void bindBlob(int index, byte[] value);

    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    void bindNull(int index);

    void bindString(int index, String value);
}
