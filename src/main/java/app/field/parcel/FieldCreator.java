/*
 * Decodes a parcel of tagged entries into a FastJsonResponse.Field, reading the header first, then
 * each id-tagged value until the data end, and finally passing the nine collected values to the
 * Field constructor. Ids 1 to 9 each fill one local.
 */
package app.field.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.response.FastJsonResponse;

import safeparcel.ParcelReader;

/**
 * Rebuilds a FastJsonResponse.Field from a tagged parcel; fields absent from the parcel keep the
 * defaults set below (0, false or null).
 */
public final class FieldCreator implements Parcelable.Creator {
    @Override 

    public final Object createFromParcel(Parcel in_parcel) {
        // pos is the end position of this object's data, and the loop stops when the parcel
        // position reaches it.
        int pos = ParcelReader.readHeader(in_parcel);
        int type1 = 0, type2 = 0, moa = 0, id = 0;
        boolean bl = false, oa = false;
        String str = null, classname = null;
        zaa converter = null;

        // Each case overwrites its local, so if an id appears twice, the later value wins.
        while (in_parcel.dataPosition() < pos) {
            int pos2 = in_parcel.readInt();
            // Casting the header to char keeps its low 16 bits as the id, so a header whose low 16
            // bits equal 8 sets classname.
            switch ((char)pos2) {
                case 1:
                    type1 = ParcelReader.readInt(pos2, in_parcel);
                    break;
                case 2:
                    type2 = ParcelReader.readInt(pos2, in_parcel);
                    break;
                case 3:
                    bl = ParcelReader.readBoolean(pos2, in_parcel);
                    break;
                case 4:
                    moa = ParcelReader.readInt(pos2, in_parcel);
                    break;
                case 5:
                    oa = ParcelReader.readBoolean(pos2, in_parcel);
                    break;
                case 6:
                    str = ParcelReader.readString(pos2, in_parcel);
                    break;
                case 7:
                    id = ParcelReader.readInt(pos2, in_parcel);
                    break;
                case 8:
                    classname = ParcelReader.readString(pos2, in_parcel);
                    break;
                case 9:
                    converter = ParcelReader.readParcelable(in_parcel, pos2, zaa.CREATOR);
                    break;
                default:
                    // Any other id is stepped over so the loop goes on to the next entry.
                    ParcelReader.skipUnknown(pos2, in_parcel);
            }
        }
        ParcelReader.finishHeader(pos, in_parcel);
        return new FastJsonResponse.Field<>(type1, type2, bl, moa, oa, str, id, classname, converter);
    }

    @Override 

    public final Object[] newArray(int n) {
        // Returns an array of n null slots of the concrete Field type.
        return new FastJsonResponse.Field[n];
    }
}
