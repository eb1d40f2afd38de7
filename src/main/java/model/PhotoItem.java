/*
 * Wraps one path string, set by the constructor; the field stays public and can be reassigned.
 */
package model;

/** One photo on the device, by its file path. */
public class PhotoItem {
    public String path;

    public PhotoItem(String path) {
        this.path = path;
    }
}
