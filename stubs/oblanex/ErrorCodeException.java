// Stand-in for Play Core 1.x AssetPackException: a failure carrying the service's error code.
package oblanex;

public class ErrorCodeException extends Exception {
    public final int errorCode;

    public ErrorCodeException(int errorCode) {
        super("Asset Pack Download Error(" + errorCode + ")");
        this.errorCode = errorCode;
    }
}
