// Stand-in for the Play Core 1.x zip entry base type that ZipEntryRecord implements.
package oblanex;

public abstract class ZipEntryBase {
    public abstract String getName();

    public abstract long getSize();

    public abstract int getCompressionMethod();

    public abstract boolean isPartial();

    public abstract boolean isEndOfArchive();

    public abstract byte[] getHeaderBytes();
}
