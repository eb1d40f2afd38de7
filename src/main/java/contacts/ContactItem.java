/*
 * Two public, mutable string fields with no checks; readers must handle nulls.
 */
package contacts;

/** A name and a number: a device contact, a blocked contact or a code in a list. */
public class ContactItem {
    public String name;
    public String number;
}
