/*
 * Creates a SqliteDatabaseConnection from the given at0 configuration.
 */
package database.sqlite;

import com.google.android.gms.internal.ads.at0;

public interface SqliteOpenHelperFactory {
    SqliteDatabaseConnection create(at0 configuration);
}
