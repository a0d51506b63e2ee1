/*
 * Decodes one SCTE-35 section per buffer into a Metadata with at most one SpliceCommand. It
 * returns an empty Metadata when the command type is unknown or a private command's length is out
 * of range. A bit reader walks the fixed header to get the PTS adjustment, command length and
 * type. A byte reader over the same array jumps to the command body, which the per-type helpers
 * consume field by field in order. The timestamp adjuster lives across calls and turns PTS values
 * into playback positions.
 */
package scte35;

import androidx.media3.common.C;
import androidx.media3.common.Metadata;

import androidx.media3.extractor.metadata.MetadataInputBuffer;
import androidx.media3.extractor.metadata.SimpleMetadataDecoder;

import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Parser for SCTE-35 splice commands.
 */
public final class SpliceCommandParser extends SimpleMetadataDecoder {

    public final ParsableByteArray byteData = new ParsableByteArray();
    public final ParsableBitArray bitData = new ParsableBitArray();

    /**
     * Null until the first decode; after that it holds the adjuster that matched, or was built
     * for, the last buffer's subsample offset.
     */
    public TimestampAdjuster timestampAdjuster;

    public SpliceCommandParser() {}

    @Override
    public final Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
        ParsableByteArray byteData = this.byteData;
        ParsableBitArray bitData = this.bitData;
        TimestampAdjuster timestampAdjuster = this.timestampAdjuster;
        boolean adjusterMatches = false;
        if (timestampAdjuster != null) {
            long timestampOffsetUs;
            synchronized (timestampAdjuster) {
                timestampOffsetUs = timestampAdjuster.getTimestampOffsetUs();
            }
            adjusterMatches = inputBuffer.subsampleOffsetUs == timestampOffsetUs;
        }
        if (!adjusterMatches) {
            // Recreate the adjuster whenever the buffer's subsample offset no longer matches it.
            timestampAdjuster = new TimestampAdjuster(inputBuffer.timeUs);
            this.timestampAdjuster = timestampAdjuster;
            // Feeding timeUs - subsampleOffsetUs to an adjuster created with timeUs makes its
            // offset equal subsampleOffsetUs. For timeUs 5,000,000 and offset 1,000,000, the
            // sample time is 4,000,000 and the offset 1,000,000, so a later buffer with the same
            // offset keeps this adjuster.
            timestampAdjuster.adjustSampleTimestamp(inputBuffer.timeUs - inputBuffer.subsampleOffsetUs);
        }

        // Reads the backing array from index 0 up to limit and ignores position and arrayOffset,
        // so the buffer must be array-backed with the section starting at its first byte.
        byte[] sectionData = buffer.array();
        int sectionSize = buffer.limit();
        byteData.reset(sectionData, sectionSize);
        bitData.reset(sectionData, sectionSize);
        // The mask on the 32-bit read below keeps a low word with its top bit set from
        // sign-extending over the high bit.
        bitData.skipBits(39);

        // 33-bit value: one high bit followed by 32 unsigned low bits.
        long ptsAdjustment = (((long) bitData.readBits(1)) << 32) | (bitData.readBits(32) & 0xFFFFFFFFL);
        bitData.skipBits(20);
        int spliceCommandLength = bitData.readBits(12);
        int spliceCommandType = bitData.readBits(8); // splice_command_type

        SpliceCommand command = null;
        // The bit reader has consumed 39 + 33 + 20 + 12 + 8 = 112 bits, which is 14 bytes, so
        // skipping 14 bytes puts the byte reader at the first byte of the command body.
        byteData.skipBytes(14);
        switch (spliceCommandType) {
            case 4: // splice_schedule()
                command = parseSpliceSchedule(byteData);
                break;
            case 5: // splice_insert()
                command = parseSpliceInsert(byteData, ptsAdjustment, timestampAdjuster);
                break;
            case 6: // time_signal()
                command = parseTimeSignal(byteData, ptsAdjustment, timestampAdjuster);
                break;
            case 0: // splice_null()
                command = new SpliceNullCommand();
                break;
            case 255: // private_command()
                // The body must hold at least the 4-byte identifier and fit after the 14-byte
                // header: with a 30-byte section the length may be 4 to 16, and a length of 20
                // gives an empty Metadata.
                if (spliceCommandLength >= 4 && spliceCommandLength <= sectionSize - 14) {
                    command = parsePrivateCommand(byteData, ptsAdjustment, spliceCommandLength);
                }
                break;
            default:
                break;
        }

        // Unknown types and rejected private commands leave command null, which gives a Metadata
        // with no entries rather than an error.
        return command == null ? new Metadata() : new Metadata(command);
    }

    /**
     * Events are read back to back after a one-byte count, so each must consume exactly its own
     * bytes; a count of 0 gives an empty list.
     */
    private static SpliceScheduleCommand parseSpliceSchedule(ParsableByteArray sectionData) {
        int spliceCount = sectionData.readUnsignedByte();
        ArrayList<SpliceScheduleCommand.Event2> events = new ArrayList<>(spliceCount);
        for (int i = 0; i < spliceCount; i++) {
            SpliceScheduleCommand.Event2 event = parseEvent(sectionData);
            events.add(event);
        }
        return new SpliceScheduleCommand(events);
    }

    private static SpliceInsertCommand parseSpliceInsert(
            ParsableByteArray sectionData, long ptsAdjustment, TimestampAdjuster timestampAdjuster) {
        // The cancel flag is the top bit of the byte after the 4-byte id. When it is set no
        // further fields are read, so the time stays TIME_UNSET and the component list stays
        // empty.
        long spliceEventId = sectionData.readUnsignedInt();
        long spliceTime = C.TIME_UNSET; // time not specified
        boolean spliceEventCancel = (sectionData.readUnsignedByte() & 0x80) != 0;
        List<SpliceInsertCommand.ComponentSplice> componentSpliceList = Collections.emptyList();
        if (!spliceEventCancel) {
            int headerByte = sectionData.readUnsignedByte();
            boolean programSpliceFlag = (headerByte & 0x40) != 0;
            boolean durationFlag = (headerByte & 0x20) != 0;
            boolean spliceImmediateFlag = (headerByte & 0x10) != 0;
            // parsePts reads 1 byte, or 5 when that byte's top bit is set, and returns TIME_UNSET
            // when the bit is clear.
            if (programSpliceFlag && !spliceImmediateFlag) {
                spliceTime = TimeSignalCommand.parsePts(ptsAdjustment, sectionData);
            }

            if (!programSpliceFlag) {
                int componentCount = sectionData.readUnsignedByte();
                componentSpliceList = new ArrayList<>(componentCount);
                for (int i = 0; i < componentCount; i++) {
                    int componentTag = sectionData.readUnsignedByte();
                    long componentSpliceTime = C.TIME_UNSET;
                    if (!spliceImmediateFlag) {
                        componentSpliceTime = TimeSignalCommand.parsePts(ptsAdjustment, sectionData);
                    }
                    timestampAdjuster.adjustTsTimestamp(componentSpliceTime);
                    SpliceInsertCommand.ComponentSplice componentSplice =
                            new SpliceInsertCommand.ComponentSplice();
                    componentSpliceList.add(componentSplice);
                }
            }
            // Bit 32 of the duration is the low bit of the first byte: a first byte of 0x01
            // followed by an int of 0 gives 4,294,967,296.
            if (durationFlag) {
                long breakDuration = sectionData.readUnsignedByte();
                long breakDurationUs = (breakDuration & 0x01) << 32 | sectionData.readUnsignedInt();
            }
            int uniqueProgramId = sectionData.readUnsignedShort();
            int availNum = sectionData.readUnsignedByte();
            int availsExpected = sectionData.readUnsignedByte();
        }
        // decode always creates an adjuster before dispatching here, so it is non-null.
        long playbackPositionUs = timestampAdjuster.adjustTsTimestamp(spliceTime);
        return new SpliceInsertCommand(
                componentSpliceList, spliceTime, playbackPositionUs);
    }

    private static TimeSignalCommand parseTimeSignal(
            ParsableByteArray sectionData, long ptsAdjustment, TimestampAdjuster timestampAdjuster) {
        long ptsTime = TimeSignalCommand.parsePts(ptsAdjustment, sectionData);
        long playbackPositionUs = timestampAdjuster.adjustTsTimestamp(ptsTime);
        return new TimeSignalCommand(
                ptsTime, playbackPositionUs);
    }

    private static PrivateCommand parsePrivateCommand(
            ParsableByteArray sectionData, long ptsAdjustment, int commandLength) {
        // After the identifier, the remaining commandLength - 4 bytes are read so the cursor ends
        // after the command; a length of 10 reads 6 bytes.
        long identifier = sectionData.readUnsignedInt();
        byte[] privateBytes = new byte[commandLength - 4 /* identifier */];
        sectionData.readBytes(privateBytes, 0, privateBytes.length);
        return new PrivateCommand(identifier, ptsAdjustment);
    }

    private static SpliceScheduleCommand.Event2 parseEvent(
            ParsableByteArray sectionData) {
        long spliceEventId = sectionData.readUnsignedInt();
        boolean spliceEventCancelIndicator = (sectionData.readUnsignedByte() & 0x80) != 0;

        ArrayList<SpliceScheduleCommand.Component> components = new ArrayList<>();

        if (!spliceEventCancelIndicator) {
            int headerByte = sectionData.readUnsignedByte();
            boolean programSpliceFlag = (headerByte & 0x40) != 0;
            boolean durationFlag = (headerByte & 0x20) != 0;

            if (programSpliceFlag) {
                long utcSpliceTime = sectionData.readUnsignedInt();
            }

            if (!programSpliceFlag) {
                int componentCount = sectionData.readUnsignedByte();
                components = new ArrayList<>(componentCount);
                for (int i = 0; i < componentCount; i++) {
                    SpliceScheduleCommand.Component component =
                            parseComponent(sectionData);
                    components.add(component);
                }
            }

            // A program-wide event with a duration takes 4 + 1 + 1 + 4 + 5 + 4 = 19 bytes.
            if (durationFlag) {
                long remainder = sectionData.readUnsignedByte();
                long breakDuration = (remainder & 0x01) << 32 | sectionData.readUnsignedInt();
            }

            int uniqueProgramId = sectionData.readUnsignedShort();
            int availNum = sectionData.readUnsignedByte();
            int availsExpected = sectionData.readUnsignedByte();
        }

        return new SpliceScheduleCommand.Event2(components);
    }

    /**
     * Each component is exactly 5 bytes: a tag byte and a 4-byte UTC time.
     */
    private static SpliceScheduleCommand.Component parseComponent(ParsableByteArray sectionData) {
        int componentTag = sectionData.readUnsignedByte();
        long utcSpliceTime = sectionData.readUnsignedInt();
        return new SpliceScheduleCommand.Component();
    }
}
