/*
 * Seeks by binary search through a byte stream made of packs. The BinarySearchSeeker base drives
 * the search, and PsTimestampSearcher scans up to 20000 bytes from the current input position for
 * pack start codes. For each pack it reads the SCR timestamp, adjusts it, compares it with the
 * target, then walks past the pack's remaining headers and packets to find the next one. One
 * ByteReader is reused across calls, and reset points it at Util.PADDING. readBigEndianInt reads
 * the 4-byte start codes everywhere.
 */
package media.ps;

import util.ByteReader;
import util.TimestampAdjuster;
import util.Util;

import app.audio.flac.BinarySearchSeeker;
import app.audio.flac.ExtractorInput;

import java.io.IOException;

public final class PsExtractor extends BinarySearchSeeker {

    /**
     * The buffer is reused by every search, so its contents only mean something during a single
     * searchForTimestamp call.
     */
    public static final class PsTimestampSearcher implements BinarySearchSeeker.TimestampSearcher {
        public final ByteReader buffer;
        public final TimestampAdjuster scrTimestampAdjuster;

        public PsTimestampSearcher(TimestampAdjuster timestampAdjuster) {
            this.scrTimestampAdjuster = timestampAdjuster;
            this.buffer = new ByteReader();
        }

        @Override
        public final BinarySearchSeeker.TimestampSearchResult searchForTimestamp(ExtractorInput extractorInput, long targetTimestamp) throws IOException {
            long position = extractorInput.getPosition();
            // Reads whichever is smaller, 20000 bytes or what remains of the input. For example,
            // length 50000 at position 45000 gives min(20000, 5000) = 5000.
            int bytesToSearch = (int) Math.min(20000L, extractorInput.getLength() - position);
            ByteReader byteReader = this.buffer;
            byteReader.reserve(bytesToSearch);
            // Offsets found from here on are relative to the buffer, so every result adds position
            // back to get an input position.
            extractorInput.readFully(0, bytesToSearch, byteReader.data);
            // These three track the latest pack whose SCR was still below the target window;
            // -9223372036854775807L marks that none has been seen yet.
            int lastPackEndOffset = -1;
            int lastScrOffset = -1;
            long lastScrTimestamp = -9223372036854775807L;
            // Four bytes are needed to read a start code; with fewer left the scan ends.
            while (byteReader.bytesLeft() >= 4) {
                byte[] data = byteReader.data;
                // 442 is the pack start code
                if (PsExtractor.readBigEndianInt(byteReader.position, data) != 442) {
                    // Not a pack start, so the scan advances one byte and tries every alignment.
                    byteReader.skipBytes(1);
                    continue;
                }
                byteReader.skipBytes(4);
                long readScrTimestamp = ScrollableBodyContent.readScrTimestamp(byteReader);
                // A sentinel result is not compared, but the pack is still walked past below.
                if (readScrTimestamp != -9223372036854775807L) {
                    long adjustTimestamp = this.scrTimestampAdjuster.adjustTimestamp(readScrTimestamp);
                    // The first adjusted SCR past the target ends the scan. With no earlier SCR in
                    // this window, it returns type -1 with this timestamp and the window start.
                    // Otherwise it returns type 0 at the offset of the previous SCR.
                    if (adjustTimestamp > targetTimestamp) {
                        if (lastScrTimestamp == -9223372036854775807L) {
                            return new BinarySearchSeeker.TimestampSearchResult(-1, adjustTimestamp, position);
                        }
                        return new BinarySearchSeeker.TimestampSearchResult(0, -9223372036854775807L, position + lastScrOffset);
                    }
                    // An SCR within 100000 of the target counts as a hit. For example, target
                    // 500000 and SCR 450000 gives 550000 > 500000, so type 0 is returned at the
                    // current reader position.
                    if (adjustTimestamp + 100000L > targetTimestamp) {
                        return new BinarySearchSeeker.TimestampSearchResult(0, -9223372036854775807L, position + byteReader.position);
                    }
                    lastScrOffset = byteReader.position;
                    lastScrTimestamp = adjustTimestamp;
                }
                // Skip the rest of the pack; on truncated data jump to the end of the buffer
                int limit = byteReader.limit;
                // The rest of the pack header needs 10 bytes: 9 are skipped and the low 3 bits of
                // the tenth give the stuffing length, so 0xFA & 7 = 2. Every truncated case moves
                // to limit, which ends the outer loop.
                if (byteReader.bytesLeft() >= 10) {
                    byteReader.skipBytes(9);
                    int stuffingLength = byteReader.readUnsignedByte() & 7;
                    if (byteReader.bytesLeft() >= stuffingLength) {
                        byteReader.skipBytes(stuffingLength);
                        if (byteReader.bytesLeft() < 4) {
                            byteReader.setPosition(limit);
                        } else {
                            byte[] headerData = byteReader.data;
                            int headerOffset = byteReader.position;
                            // 443 is the system header start code
                            if (PsExtractor.readBigEndianInt(headerOffset, headerData) == 443) {
                                byteReader.skipBytes(4);
                                int systemHeaderLength = byteReader.readUnsignedShort();
                                if (byteReader.bytesLeft() < systemHeaderLength) {
                                    byteReader.setPosition(limit);
                                } else {
                                    byteReader.skipBytes(systemHeaderLength);
                                }
                            }
                            // Walks the packets that follow by their 2-byte lengths until fewer
                            // than 4 bytes remain.
                            while (true) {
                                if (byteReader.bytesLeft() < 4) {
                                    break;
                                }
                                byte[] packetData = byteReader.data;
                                int packetOffset = byteReader.position;
                                int startCode = PsExtractor.readBigEndianInt(packetOffset, packetData);
                                // Stop at the next pack, at the end code or at anything that is not a start code
                                if (startCode != 442 && startCode != 441 && (startCode >>> 8) == 1) {
                                    byteReader.skipBytes(4);
                                    if (byteReader.bytesLeft() < 2) {
                                        byteReader.setPosition(limit);
                                        break;
                                    }
                                    int packetLength = byteReader.readUnsignedShort();
                                    // Clamped to limit, so a length that runs past the buffer ends
                                    // the walk at the buffer end instead of overrunning it.
                                    byteReader.setPosition(Math.min(byteReader.limit, byteReader.position + packetLength));
                                } else {
                                    break;
                                }
                            }
                        }
                    } else {
                        byteReader.setPosition(limit);
                    }
                } else {
                    byteReader.setPosition(limit);
                }
                // Records where this pack ended, which becomes the returned position if no SCR
                // crosses the target.
                lastPackEndOffset = byteReader.position;
            }
            // Every SCR seen was below the target window, so this returns type -2 with the last
            // SCR and the end of the last pack. With no SCR at all it returns NO_TIMESTAMP_RESULT.
            if (lastScrTimestamp != -9223372036854775807L) {
                return new BinarySearchSeeker.TimestampSearchResult(-2, lastScrTimestamp, position + lastPackEndOffset);
            }
            return BinarySearchSeeker.TimestampSearchResult.NO_TIMESTAMP_RESULT;
        }

        @Override
        public final void reset() {
            // Points the buffer at Util.PADDING with its full length, dropping the reference to
            // the last bytes searched.
            byte[] padding = Util.PADDING;
            ByteReader byteReader = this.buffer;
            byteReader.setData(padding.length, padding);
        }
    }

    /**
     * Combines four bytes into a big-endian int, masking each with 255 so sign extension cannot
     * leak into the higher bits. For example, 0x00 0x00 0x01 0x02 gives 258. The caller must
     * ensure offset + 3 lies within data.
     */
    public static int readBigEndianInt(int offset, byte[] data) {
        return (data[offset + 3] & 255) | ((data[offset] & 255) << 24) | ((data[offset + 1] & 255) << 16) | ((data[offset + 2] & 255) << 8);
    }

    /**
     * Passes every argument unchanged to BinarySearchSeeker; a PsTimestampSearcher can be given as
     * the searcher.
     */
    public PsExtractor(BinarySearchSeeker.SeekMap seekMap, BinarySearchSeeker.TimestampSearcher timestampSearcher, long duration, long floorTime, long ceilingTime, long floorPosition, long ceilingPosition, int minimumSearchRange) {
        super(seekMap, timestampSearcher, duration, floorTime, ceilingTime, floorPosition, ceilingPosition, minimumSearchRange);
    }
}
