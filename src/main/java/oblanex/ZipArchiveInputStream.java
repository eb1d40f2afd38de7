/*
 * Reads a zip archive sequentially. getNextEntry feeds local file headers to a ZipHeaderParser and
 * returns the parsed entry; read then yields at most that entry's size in bytes, tracked in
 * remaining. If input ends inside a header, the stream is marked finished and the partial parse is
 * returned. An end-of-archive record stops further entries. Callers alternate getNextEntry and
 * read, and getNextEntry first drains any data the caller left unread.
 */
package oblanex;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * InputStream for parsing and extracting files from a zip archive.
 *
 * <p>Files bigger than 4GiB are not supported.
 */
public final class ZipArchiveInputStream extends FilterInputStream {

    public long remaining;
    public final ZipHeaderParser headerParser;
    public byte[] buffer;
    public boolean finished;
    public boolean endOfArchive;

    public ZipArchiveInputStream(InputStream in) {
        super(in);
        this.headerParser = new ZipHeaderParser();
        this.buffer = new byte[4096];
        this.finished = false;
        this.endOfArchive = false;
    }

    public final ZipEntryBase getNextEntry() throws IOException {
        // Skip remaining content from active entry before getting next entry's header.
        if (this.remaining > 0) {
            // Drains unread data through read. The loop stops at -1, which read returns once
            // remaining reaches zero or the stream is finished.
            do {
            } while (read(this.buffer, 0, this.buffer.length) != -1);
        }
        if (!finished && !endOfArchive) {
            // Read the fixed 30-byte part of the local file header.
            if (!fillBuffer(30)) {
                finished = true;
                return headerParser.build();
            }
            ZipEntryBase entry = headerParser.build();
            // An end-of-archive record is returned as soon as the fixed header is parsed, and it
            // blocks all later entries.
            if (((ZipEntryRecord) entry).isEndOfArchive) {
                endOfArchive = true;
                return entry;
            }
            // In the zip format, 0xFFFFFFFF in the 32-bit size field marks a zip64 entry whose
            // real size is stored elsewhere, so such entries are rejected.
            if (((ZipEntryRecord) entry).size == 0xFFFFFFFFL) {
                throw new ArchiveException("Files bigger than 4GiB are not supported.");
            }

            // Local file header is complete, try to read the filename and extras.
            int extrasAndNameSize = headerParser.headerLength - 30;
            // The buffer doubles until it fits. Starting at 4096 with 10000 bytes needed, it
            // becomes 8192 and then 16384.
            if (extrasAndNameSize > buffer.length) {
                int arraySize = buffer.length;
                do {
                    arraySize *= 2;
                } while (arraySize < extrasAndNameSize);
                buffer = Arrays.copyOf(buffer, arraySize);
            }
            if (!fillBuffer(extrasAndNameSize)) {
                finished = true;
                return headerParser.build();
            }
            ZipEntryBase nextEntry = headerParser.build();
            // remaining now limits read to this entry's data, using the size from the parsed
            // header.
            remaining = ((ZipEntryRecord) nextEntry).size;
            return nextEntry;
        } else {
            // Once the stream is finished or past the archive end, an empty record is returned,
            // with a null name, size -1 and compression method -1.
            return new ZipEntryRecord(null, -1, -1, false, false, null);
        }
    }

    public final boolean fillBuffer(int size) throws IOException {
        int read = readBytes(this.buffer, 0, size);
        // One retry covers a short first read. If the second read also falls short, only the first
        // read's bytes are fed, and the parser builds a partial entry from them.
        if (read != size && readBytes(this.buffer, read, size - read) != size - read) {
            headerParser.feed(buffer, 0, read);
            return false;
        }
        headerParser.feed(buffer, 0, size);
        return true;
    }

    public final int readBytes(byte[] buffer, int offset, int count) throws IOException {
        // Maps end of stream (-1) to 0, so callers can compare byte counts directly.
        return Math.max(0, super.read(buffer, offset, count));
    }

    @Override
    public final int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        if (remaining <= 0 || finished) {
            return -1;
        }
        // The min keeps reads inside the current entry. It also makes the int cast safe, since the
        // result is never above len.
        int bytesRead = readBytes(b, off, (int) Math.min(remaining, len));
        remaining -= bytesRead;
        // A zero-byte read means the underlying input ended before the entry did. The stream is
        // marked finished so that later reads return -1.
        if (bytesRead == 0) {
            finished = true;
            return 0;
        }
        return bytesRead;
    }

}
