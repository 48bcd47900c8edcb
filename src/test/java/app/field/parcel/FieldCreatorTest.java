/*
 * Checks FieldCreator against hand-built tagged parcels. The first test writes an outer object
 * that holds nine known fields in reverse id order plus an unknown field 42, and it expects every
 * value back. The second test gives the object a size too small for its content and expects an
 * IllegalStateException.
 */
package app.field.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.response.FastJsonResponse;

import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FieldCreatorTest {
    /** Writes a field whose size follows its header in an int of its own. */
    private static void field(Parcel parcel, int id, Consumer<Parcel> value) {
        // 0xFFFF in the high half marks the extended form, so the real size goes in the next int.
        // That int is written as a 0 placeholder and patched once the value's length is known.
        parcel.writeInt(0xFFFF0000 | id);
        int sizeAt = parcel.dataPosition();
        parcel.writeInt(0);
        value.accept(parcel);
        int end = parcel.dataPosition();
        parcel.setDataPosition(sizeAt);
        // The size counts only the value bytes. For a 4-byte value, the placeholder sits at 4, the
        // value ends at 12, and the size is 12 - 4 - 4 = 4.
        parcel.writeInt(end - sizeAt - 4);
        parcel.setDataPosition(end);
    }

    /** Writes a 4-byte field with its size in the header's high bits. */
    private static void intField(Parcel parcel, int id, int value) {
        // The size 4 sits in the high half, so for id 7 the header is 0x00040007, followed by the
        // value.
        parcel.writeInt(4 << 16 | id);
        parcel.writeInt(value);
    }

    @Test
    public void readsAllNineFieldsInAnyOrderAndSkipsUnknownOnes() {
        Parcel parcel = Parcel.obtain();
        field(parcel, 0x4F45, p -> {
            field(p, 9, q -> new zaa().writeToParcel(q, 0));
            field(p, 8, q -> q.writeString("Example"));
            intField(p, 7, 70);
            field(p, 6, q -> q.writeString("name"));
            // Id 42 matches no field, so the reader must skip its 4 bytes and still reach the
            // fields that follow.
            intField(p, 42, 123);
            intField(p, 5, 1);
            intField(p, 4, 40);
            intField(p, 3, 1);
            intField(p, 2, 20);
            intField(p, 1, 10);
        });
        parcel.setDataPosition(0);

        FastJsonResponse.Field<?, ?> field = (FastJsonResponse.Field<?, ?>) new FieldCreator().createFromParcel(parcel);
        assertEquals(10, field.type1);
        assertEquals(20, field.type2);
        assertTrue(field.bl);
        assertEquals(40, field.moa);
        assertTrue(field.oa);
        assertEquals("name", field.str);
        assertEquals(70, field.id);
        assertEquals("Example", field.classname);
        assertNotNull(field.converter);
        assertEquals(3, new FieldCreator().newArray(3).length);
    }

    @Test
    public void fieldsRunningPastTheObjectEndFail() {
        Parcel parcel = Parcel.obtain();
        // The outer header claims 4 bytes, but the int field after it takes 8 bytes (header plus
        // value). Reading therefore stops 4 bytes past the claimed end.
        parcel.writeInt(4 << 16 | 0x4F45);
        intField(parcel, 1, 10);
        parcel.setDataPosition(0);

        assertThrows(IllegalStateException.class, () -> new FieldCreator().createFromParcel(parcel));
    }
}
