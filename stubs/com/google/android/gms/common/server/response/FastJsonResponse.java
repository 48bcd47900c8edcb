/* Stand-in for the Google Play services response type whose Field FieldCreator builds: the field keeps the nine values. */
package com.google.android.gms.common.server.response;

import com.google.android.gms.common.server.converter.zaa;

public abstract class FastJsonResponse {
    public static class Field<I, O> {
        public final int type1, type2, moa, id;
        public final boolean bl, oa;
        public final String str, classname;
        public final zaa converter;

        public Field(int type1, int type2, boolean bl, int moa, boolean oa, String str, int id, String classname, zaa converter) {
            this.type1 = type1;
            this.type2 = type2;
            this.bl = bl;
            this.moa = moa;
            this.oa = oa;
            this.str = str;
            this.id = id;
            this.classname = classname;
            this.converter = converter;
        }
    }
}
