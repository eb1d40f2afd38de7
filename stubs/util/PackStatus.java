// Stand-in for the Play Core 1.x asset pack status check (AssetPackStatus codes).
package util;

public final class PackStatus {
    /** COMPLETED (4), FAILED (5), CANCELED (6) and NOT_INSTALLED (8) end a pack's session. */
    public static boolean isTerminal(int status) {
        return status == 4 || status == 5 || status == 6 || status == 8;
    }
}
