/*
 * Tracks MPEG-TS program tables. The extractor starts with one section reader on PID 0, and each
 * program map section read fills a PID-to-stream-type map and counts down the program maps still
 * expected.
 */
package unnamed

import android.util.SparseArray
import android.util.SparseIntArray
import androidx.media3.common.util.ParsableBitArray
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.TimestampAdjuster
import androidx.media3.extractor.ExtractorOutput

// The MPEG-TS program tables (media3's TsExtractor, PAT and PMT readers); the PAT reader is
// MultiTypeDispatcher kind 1.

/** Reads the payload of one table section. */
interface SectionPayloadConsumer {
    fun init(timestampAdjuster: TimestampAdjuster, output: ExtractorOutput, idSource: IdGenerator)
    fun consume(data: ParsableByteArray)
}

/** Gathers a PID's packets into sections for its [reader]. */
class SectionPacketReader(@JvmField val reader: SectionPayloadConsumer)

/**
 * The extractor's table state: a reader per PID, the program maps still to come and the stream
 * type of each elementary PID they named. Mode 2 (HLS) keeps the table readers after one pass.
 */
class TransportStreamExtractor(@JvmField val mode: Int) {
    @JvmField val payloadReaders = SparseArray<SectionPacketReader>()
    @JvmField var remainingPmts = 0
    @JvmField val streamTypes = SparseIntArray()

    init {
        // PID 0 is where the transport stream standard carries the program association table.
        payloadReaders.put(0, SectionPacketReader(MultiTypeDispatcher(this)))
    }
}

/** Reads one program map section (table id 2): the stream type of each elementary PID. */
class PmtSectionReader(private val extractor: TransportStreamExtractor, private val pid: Int) : SectionPayloadConsumer {
    /**
     * Five bytes fit the largest fixed read, one elementary-stream entry. readBytes refills the
     * array and rewinds it to bit 0 each time.
     */
    private val scratch = ParsableBitArray(ByteArray(5))

    override fun init(timestampAdjuster: TimestampAdjuster, output: ExtractorOutput, idSource: IdGenerator) {
    }

    override fun consume(data: ParsableByteArray) {
        // A section with another table id returns before the count, leaving the reader in place
        // and remainingPmts unchanged.
        if (data.readUnsignedByte() != 2) return
        // section length, program number, version and section numbers, then the PCR PID
        data.skipBytes(9)
        data.readBytes(scratch, 2)
        scratch.skipBits(4)
        // Skips the program info descriptors, whose 12-bit length follows 4 reserved bits.
        data.skipBytes(scratch.readBits(12))
        // each entry: stream type, 13-bit PID, 12-bit info length; the 4-byte CRC ends the section
        while (data.bytesLeft() > 4) {
            data.readBytes(scratch, 5)
            val streamType = scratch.readBits(8)
            scratch.skipBits(3)
            val elementaryPid = scratch.readBits(13)
            scratch.skipBits(4)
            data.skipBytes(scratch.readBits(12))
            // A PID named twice keeps its last stream type. Example: two entries without
            // descriptors leave 14 bytes here, read in two passes down to the CRC.
            extractor.streamTypes.put(elementaryPid, streamType)
        }
        if (extractor.mode != 2) extractor.payloadReaders.remove(pid)
        extractor.remainingPmts--
    }
}
