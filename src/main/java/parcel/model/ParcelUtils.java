/*
 * Reads and writes nullable boxed values, rectangles and summary lists to an Android Parcel. The
 * Boolean, Long and String writers put a presence marker ahead of the value, and each reader
 * checks that marker. Any marker outside the expected set throws IllegalStateException, so the
 * stream is not silently misread. Parcels are read in write order, so each read call must mirror
 * its matching write in the same sequence. A summary list is stored as its text, an item count,
 * and then per-item fields ending in a type code that selects the item class.
 */
package parcel.model;

import android.os.Parcel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import accessibility.summary.BaseItem;
import accessibility.summary.EmptyItem;
import accessibility.summary.IndexedItem;
import accessibility.summary.ScreenRect;
import accessibility.summary.SimpleItem;
import accessibility.summary.SummaryList;
import accessibility.summary.TextItem;

import app.parcel2.ParcelIntegerWriter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Instrumented
public final class ParcelUtils {

    public static Boolean readBoolean(Parcel parcel) {
        byte readByte = parcel.readByte();
        // Uses a single-byte format where -1 means null, 0 means false and 1 means true. For
        // example, a byte of 1 gives TRUE and a byte of 2 throws.
        if (readByte == -1) {
            return null;
        }
        if (readByte == 0) {
            return Boolean.FALSE;
        }
        if (readByte == 1) {
            return Boolean.TRUE;
        }
        throw new IllegalStateException("Parcel contained unexpected Boolean byte.");
    }

    /**
     * Expects an int marker followed by the value only when the marker is 1. For example, [1, 42]
     * gives 42, while [0] gives null after reading one int.
     */
    public static Integer readInteger(Parcel parcel) {
        int readInt = parcel.readInt();
        if (readInt == 0) {
            return null;
        }
        if (readInt == 1) {
            return parcel.readInt();
        }
        throw new IllegalStateException("Parcel contained unexpected marker value.");
    }

    public static Long readLong(Parcel parcel) {
        int readInt = parcel.readInt();
        if (readInt == 0) {
            return null;
        }
        if (readInt == 1) {
            return parcel.readLong();
        }
        throw new IllegalStateException("Parcel contained unexpected marker value.");
    }

    /**
     * A null string costs one int of 0, and a present one costs an int of 1 followed by the string
     * itself.
     */
    public static String readString(Parcel parcel) {
        int readInt = parcel.readInt();
        if (readInt == 0) {
            return null;
        }
        if (readInt == 1) {
            return parcel.readString();
        }
        throw new IllegalStateException("Parcel contained unexpected marker value.");
    }

    public static ScreenRect readRect(Parcel parcel) {
        // Java evaluates arguments left to right, so the four ints are read in the constructor's
        // parameter order. There is no presence marker, so a rectangle read here is never null.
        return new ScreenRect(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
    }

    public static SummaryList readSummary(Parcel parcel) {
        String text = parcel.readString();
        // getClass() serves as a null check, so a parcel holding a null text fails with
        // NullPointerException.
        text.getClass();
        int count = parcel.readInt();
        // A negative count makes the ArrayList constructor throw IllegalArgumentException, and a
        // count of 0 yields an empty list.
        ArrayList arrayList = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            String name = parcel.readString();
            name.getClass();
            int start = parcel.readInt();
            int end = parcel.readInt();
            int flags = parcel.readInt();
            // Unknown item types are skipped.
            switch (parcel.readInt()) {
                case 0:
                    arrayList.add(new BaseItem(name, start, end, flags));
                    break;
                case 1:
                    arrayList.add(new SimpleItem(name, start, end, flags));
                    break;
                case 2:
                    // TextItem takes start, end and flags before the name, unlike the other item
                    // classes, and it reads one extra string for its value.
                    arrayList.add(new TextItem(start, end, flags, name, parcel.readString()));
                    break;
                case 3:
                    // IndexedItem consumes one extra int after the type code, matching the index
                    // that writeSummary emits for code 3.
                    arrayList.add(new IndexedItem(name, start, end, flags, parcel.readInt()));
                    break;
                case 4:
                    arrayList.add(new EmptyItem(name, start, end, flags));
                    break;
            }
        }
        return new SummaryList(text, arrayList);
    }

    public static void writeBoolean(Parcel parcel, Boolean bool) {
        // For example, null writes -1, TRUE writes 1 and FALSE writes 0, which are the values
        // readBoolean accepts.
        parcel.writeByte(bool == null ? (byte) -1 : (byte) (bool.booleanValue() ? 1 : 0));
    }

    public static void writeInteger(Parcel parcel, Integer num) {
        int intValue;
        // A null value falls through to the shared writeInt below with 0, while a present value is
        // delegated and returns early so that write is skipped.
        if (num == null) {
            intValue = 0;
        } else {
            ParcelIntegerWriter.writeIntPair(parcel, 1, num);
            return;
        }
        parcel.writeInt(intValue);
    }

    public static void writeLong(Parcel parcel, Long l) {
        if (l == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeLong(l.longValue());
    }

    /**
     * The String comes first and the Parcel second here, the reverse of the other writers.
     */
    public static void writeString(String str, Parcel parcel) {
        if (str == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeString(str);
    }

    public static void writeSummary(SummaryList summaryList, Parcel parcel) {
        List list = summaryList.items;
        // toString() throws NullPointerException on a null text, and readSummary also rejects
        // null, so summary text is required on both sides.
        parcel.writeString(summaryList.text.toString());
        parcel.writeInt(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Each item must be a BaseItem or a subtype, or this cast throws ClassCastException.
            BaseItem baseItem = (BaseItem) it.next();
            parcel.writeString(baseItem.name);
            parcel.writeInt(baseItem.start);
            parcel.writeInt(baseItem.end);
            parcel.writeInt(baseItem.flags);
            // The first matching instanceof wins, so a subtype must be tested before its
            // supertype. The codes 2, 1, 3, 4 and the fallback 0 must stay in step with
            // readSummary's switch.
            if (baseItem instanceof TextItem) {
                parcel.writeInt(2);
                parcel.writeString(((TextItem) baseItem).value);
            } else if (baseItem instanceof SimpleItem) {
                parcel.writeInt(1);
            } else if (baseItem instanceof IndexedItem) {
                parcel.writeInt(3);
                parcel.writeInt(((IndexedItem) baseItem).index);
            } else if (baseItem instanceof EmptyItem) {
                parcel.writeInt(4);
            } else {
                parcel.writeInt(0);
            }
        }
    }
}
