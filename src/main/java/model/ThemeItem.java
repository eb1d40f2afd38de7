/*
 * Three public string fields filled in by the caller; nothing here checks them.
 */
package model;

/** One theme background of the list: the file, its kind ("image" or "video") and its thumbnail. */
public class ThemeItem {
    public String url;
    public String type;
    public String thumbUrl;
}
