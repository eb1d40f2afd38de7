/*
 * Plain record for one saved contact: name, number and id, where the two-argument constructor
 * leaves id at zero.
 */
package app.contacts;

//Contact Table
public class Contact {
    public String name;
    public String number;
    public int id;

    public Contact(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public Contact(String name, String number, int id) {
        this.name = name;
        this.number = number;
        this.id = id;
    }

}
