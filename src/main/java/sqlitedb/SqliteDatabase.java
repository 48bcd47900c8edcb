package sqlitedb;

/**
 * The database session that a SqliteDatabaseConnection hands out.
 */
public interface SqliteDatabase {
}
