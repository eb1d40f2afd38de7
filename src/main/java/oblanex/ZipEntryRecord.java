/*
 * Value class for one parsed local-header entry: name, size, compression method, partial and
 * end-of-archive flags, and the raw header bytes. equals and hashCode use all six fields, with
 * header bytes compared by content. toString prints the fields in a ZipEntry{...} form.
 */
package oblanex;

import java.util.Arrays;

/**
 * A representation of a zip archive entry.
 */
public final class ZipEntryRecord extends ZipEntryBase {

    public final String name;
    public final long size;
    public final int compressionMethod;
    public final boolean isPartial;
    public final boolean isEndOfArchive;
    public final byte[] headerBytes;

    public ZipEntryRecord(
            String name,
            long size,
            int compressionMethod,
            boolean isPartial,
            boolean isEndOfArchive,
            byte[] headerBytes) {
        this.name = name;
        this.size = size;
        this.compressionMethod = compressionMethod;
        this.isPartial = isPartial;
        this.isEndOfArchive = isEndOfArchive;
        this.headerBytes = headerBytes;
    }

    @Override
    public final int getCompressionMethod() {
        return this.compressionMethod;
    }

    @Override
    public final long getSize() {
        return this.size;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean isEndOfArchive() {
        return this.isEndOfArchive;
    }

    @Override
    public final boolean isPartial() {
        return this.isPartial;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ZipEntryBase is accepted and read through its getters, so a record can equal another
        // implementation that holds the same values.
        if (o instanceof ZipEntryBase) {
            ZipEntryBase that = (ZipEntryBase) o;
            // A null name matches only a null name. Header bytes are compared by content, read
            // directly from another ZipEntryRecord or through getHeaderBytes otherwise.
            return (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
                    && this.size == that.getSize()
                    && this.compressionMethod == that.getCompressionMethod()
                    && this.isPartial == that.isPartial()
                    && this.isEndOfArchive == that.isEndOfArchive()
                    && Arrays.equals(
                            this.headerBytes,
                            that instanceof ZipEntryRecord
                                    ? ((ZipEntryRecord) that).headerBytes
                                    : that.getHeaderBytes());
        }
        return false;
    }

    @Override
    public final byte[] getHeaderBytes() {
        return this.headerBytes;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields with multiplier 1000003 and XOR. The long size is folded to an int by
        // XORing its high and low halves: for 2^32+5, the expression gives 2^32+4, and the int
        // cast gives 4. Booleans map to 1231 or 1237, as Boolean.hashCode does.
        int h = this.name == null ? 0 : this.name.hashCode();
        h = ((h ^ 1000003) * 1000003) ^ (int) (this.size ^ (this.size >>> 32));
        h = ((((h * 1000003) ^ this.compressionMethod) * 1000003)
                        ^ (this.isPartial ? 1231 : 1237))
                * 1000003;
        h = (h ^ (this.isEndOfArchive ? 1231 : 1237)) * 1000003;
        // Arrays.hashCode gives 0 for null header bytes, in line with Arrays.equals treating two
        // nulls as equal.
        return h ^ Arrays.hashCode(this.headerBytes);
    }

    @Override
    public final String toString() {
        String name = this.name;
        long size = this.size;
        int compressionMethod = this.compressionMethod;
        boolean isPartial = this.isPartial;
        boolean isEndOfArchive = this.isEndOfArchive;
        String headerBytes = Arrays.toString(this.headerBytes);
        // The initial capacity is a fixed 126 for the labels and numbers, plus the lengths of the
        // name and header strings. StringBuilder grows if this estimate is short.
        StringBuilder sb = new StringBuilder(126 + String.valueOf(name).length() + String.valueOf(headerBytes).length());
        sb.append("ZipEntry{name=")
                .append(name)
                .append(", size=")
                .append(size)
                .append(", compressionMethod=")
                .append(compressionMethod)
                .append(", isPartial=")
                .append(isPartial)
                .append(", isEndOfArchive=")
                .append(isEndOfArchive)
                .append(", headerBytes=")
                .append(headerBytes)
                .append("}");
        return sb.toString();
    }
}
