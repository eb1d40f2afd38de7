// Stand-in for the Play Core 1.x zip parsing error (an IOException).
package oblanex;

import java.io.IOException;

public class ArchiveException extends IOException {
    public ArchiveException(String message) {
        super(message);
    }
}
