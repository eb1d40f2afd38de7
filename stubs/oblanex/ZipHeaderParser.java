// Stand-in for the Play Core 1.x zip local-file-header parser: collects the bytes fed for one
// header and builds the entry from them; a feed after a complete header starts the next one.
package oblanex;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class ZipHeaderParser {
    /** Fixed 30 bytes plus file name and extra field; -1 until the fixed part is in. */
    public int headerLength = -1;
    private byte[] bytes = new byte[0];
    private boolean complete;

    public void feed(byte[] buffer, int offset, int length) {
        if (length == 0) {
            return;
        }
        if (complete) {
            bytes = new byte[0];
            headerLength = -1;
            complete = false;
        }
        int start = bytes.length;
        bytes = Arrays.copyOf(bytes, start + length);
        System.arraycopy(buffer, offset, bytes, start, length);
        if (headerLength == -1 && bytes.length >= 30) {
            headerLength = 30 + readUnsignedShort(26) + readUnsignedShort(28);
        }
    }

    public ZipEntryBase build() {
        byte[] header = bytes.clone();
        // Anything but a local file header signature (e.g. the central directory) ends the entries.
        if (bytes.length >= 4 && readUnsignedInt(0) != 0x04034b50L) {
            complete = true;
            return new ZipEntryRecord(null, -1, -1, false, true, header);
        }
        if (bytes.length < 30) {
            return new ZipEntryRecord(null, -1, -1, true, false, header);
        }
        int method = readUnsignedShort(8);
        long size = readUnsignedInt(18);
        if (bytes.length < headerLength) {
            return new ZipEntryRecord(null, size, method, true, false, header);
        }
        complete = true;
        String name = new String(bytes, 30, readUnsignedShort(26), StandardCharsets.UTF_8);
        return new ZipEntryRecord(name, size, method, false, false, header);
    }

    private int readUnsignedShort(int at) {
        return (bytes[at] & 0xff) | (bytes[at + 1] & 0xff) << 8;
    }

    private long readUnsignedInt(int at) {
        return (readUnsignedShort(at) | (long) readUnsignedShort(at + 2) << 16) & 0xffffffffL;
    }
}
