/*
 * Pairs SQL text with a step that binds its arguments into a SqliteProgram.
 */
package database.sqlite;

public interface SqlQuery {
    void bindTo(SqliteProgram sqliteProgram);

    String getSql();
}
