/*
 * Holds one embedded picture's fields and parses them from a ByteReader in a fixed order. The
 * order is: type, a length-prefixed MIME string, a length-prefixed description, four integers for
 * size and colour, then a length-prefixed data block. read drives the parse and passes the block's
 * length to readPictureData, which fills the bytes in chunks. A parsed picture hands its type and
 * bytes to a builder through b, and it compares and hashes on every field.
 */
package app.metadata.picture;

import parsing.ByteReader;

import androidx.annotation.Nullable;
import androidx.media3.common.w_2;
import androidx.media3.common.x_2;
import androidx.media3.common.y_2;

import app.semantics.StringHashUtils;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Picture.
 */
public final class PictureInfo implements x_2.a_2 {

    /**
     * The type of the picture.
     */
    public final int pictureType;

    /**
     * The MIME type of the picture.
     */
    public final String mimeType;

    /**
     * The description of the picture.
     */
    public final String description;

    /**
     * The width of the picture.
     */
    public final int width;

    /**
     * The height of the picture.
     */
    public final int height;

    /**
     * The color depth of the picture.
     */
    public final int colorDepth;

    /**
     * The number of colors of the picture.
     */
    public final int colorCount;

    /**
     * The encoded picture data.
     */
    public final byte[] pictureData;

    public PictureInfo(int pictureType, String mimeType, String description, int width, int height, int colorDepth, int colorCount,
        byte[] pictureData) {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.colorDepth = colorDepth;
        this.colorCount = colorCount;
        this.pictureData = pictureData;
    }

    /**
     * The read order is the wire order, and swapping any two reads would misassign every later
     * field. The MIME string is read as ASCII and passed through y_2.m, while the description is
     * read as UTF-8.
     */
    public static PictureInfo read(ByteReader buff) {

        int pictureType = buff.readInt();

        // Each string is preceded by its length.
        String mimeType = y_2.m(
                buff.readString(
                        buff.readInt(),
                        StandardCharsets.US_ASCII
                )
        );

        String description = buff.readString(
                buff.readInt(),
                StandardCharsets.UTF_8
        );

        int width = buff.readInt();
        int height = buff.readInt();
        int colorDepth = buff.readInt();
        int colorCount = buff.readInt();

        // The length comes before the bytes, and a negative value is rejected in readPictureData.
        int pictureDataLength = buff.readInt();
        byte[] pictureData = readPictureData(buff, pictureDataLength);

        return new PictureInfo(pictureType, mimeType, description, width, height, colorDepth, colorCount, pictureData);
    }

    /**
     * A zero length returns an empty array without reading. For length 100000, the buffer starts
     * at 65536 bytes and those are read. It then grows to min(100000, 131072) = 100000, and the
     * remaining 34464 bytes are read.
     */
    private static byte[] readPictureData(ByteReader buff, int length) {
        if (length < 0) {
            throw new IllegalArgumentException("Invalid picture data length: " + length);
        }
        // Grow the array as data is actually read rather than trusting the declared length up front.
        byte[] data = new byte[Math.min(length, 1 << 16)];
        int read = 0;
        while (read < length) {
            if (read == data.length) {
                // Doubling is done in long so large buffers cannot overflow int. Capping at length
                // makes the final array exactly length bytes, so no trimming is needed.
                data = Arrays.copyOf(data, (int) Math.min((long) length, 2L * data.length));
            }
            // Each pass requests all the free space in the current buffer, so read lands exactly
            // on length and the loop stops.
            int count = data.length - read;
            buff.readBytes(read, count, data);
            read += count;
        }
        return data;
    }

    /**
     * Passes only the type code and the raw bytes to the builder; the MIME type, description and
     * dimensions are not forwarded.
     */
    @Override
    public final void b(w_2.a_2 builder) {
        builder.a(pictureType, pictureData);
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        PictureInfo other2 = (PictureInfo) other;
        // Compares every field, with the picture bytes compared by content through Arrays.equals
        // rather than by reference.
        return pictureType == other2.pictureType && mimeType.equals(other2.mimeType) && description.equals(other2.description)
                && width == other2.width && height == other2.height && colorDepth == other2.colorDepth
                && colorCount == other2.colorCount && Arrays.equals(pictureData, other2.pictureData);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order equals compares them, multiplying by 31 between steps. The
        // two strings go through StringHashUtils.combine, and the byte data is hashed by content.
        int result = ((((StringHashUtils.combine(StringHashUtils.combine((527 + pictureType) * 31, 31, mimeType), 31, description)
                + width) * 31 + height) * 31 + colorDepth) * 31 + colorCount) * 31;
        return Arrays.hashCode(pictureData) + result;
    }

    @Override
    public final String toString() {
        // Prints only the MIME type and the description, leaving out the type code, dimensions and
        // byte data.
        return "Picture: mimeType=" + mimeType + ", description=" + description;
    }

}
