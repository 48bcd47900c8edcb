/* Stand-in for the Google Play services configuration type that SqliteOpenHelperFactory takes. */
package com.google.android.gms.internal.ads;

public final class at0 {
}
