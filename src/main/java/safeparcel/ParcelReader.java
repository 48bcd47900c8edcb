package safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads tagged parcels. Each field starts with an int header: the field id in its low 16 bits and
 * the field's size in bytes in its high 16 bits, or 0xFFFF there and the size in the next int.
 */
public final class ParcelReader {
    /**
     * Both high 16 bits set marks a header whose size follows in the next int.
     */
    private static final int EXTENDED_SIZE = 0xFFFF0000;

    private static int readSize(int header, Parcel parcel) {
        // An inline size of 0xFFFF would read as this marker, so sizes that large must use the
        // extended form.
        if ((header & EXTENDED_SIZE) == EXTENDED_SIZE) {
            return parcel.readInt();
        }
        // Unsigned shift: header 0x00040007 gives size 4 for field 7.
        return header >>> 16;
    }

    /**
     * Reads the object's own header and returns the position where the object ends.
     */
    public static int readHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(header, parcel);
        // The size counts bytes after any size int, so the end is taken after readSize has moved
        // past it.
        return parcel.dataPosition() + size;
    }

    public static int readInt(int header, Parcel parcel) {
        // The size is read only to step over an extended size int; the value is always read as one
        // 4-byte int.
        readSize(header, parcel);
        return parcel.readInt();
    }

    public static boolean readBoolean(int header, Parcel parcel) {
        return readInt(header, parcel) != 0;
    }

    public static String readString(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        String value = parcel.readString();
        // Jumps to the recorded end, so padding or a longer payload cannot shift the next header.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static void skipUnknown(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /**
     * Throws when reading did not stop exactly at the object's end.
     */
    public static void finishHeader(int end, Parcel parcel) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Read to position " + parcel.dataPosition() + ", object ends at " + end);
        }
    }
}
