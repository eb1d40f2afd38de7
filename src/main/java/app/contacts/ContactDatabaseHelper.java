package app.contacts;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class ContactDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Raising this drops the table in onUpgrade, so every saved contact is lost.
     */
    private static final int DATABASE_VERSION = 5;
    private static final String DATABASE_NAME = "Contacts";
    //Table create statement
    private static final String TABLE_CREATE = "CREATE TABLE " + DATABASE_NAME + "(_id INTEGER PRIMARY KEY," +
            "contactName  TEXT NOT NULL UNIQUE," +
            "phoneNumber TEXT NOT NULL UNIQUE" + ")";
    private static final String TABLE_DELETE = "DROP TABLE IF EXISTS " + DATABASE_NAME;
    public ContactDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        //Create database table
        sqLiteDatabase.execSQL(TABLE_CREATE);
    }
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        //Drop old table & recreate in case of version change
        sqLiteDatabase.execSQL(TABLE_DELETE);
        onCreate(sqLiteDatabase);
    }
    //Save to database; false when the name or number is already saved
    public boolean saveContact(Contact contact) {
        //Setup contact values
        ContentValues contactValues = new ContentValues();
        contactValues.put("contactName", contact.name);
        contactValues.put("phoneNumber", contact.number);
        //Get write database (creates the database if it does not exist)
        SQLiteDatabase db = this.getWritableDatabase();
        //Insert row
        return db.insert("Contacts", null, contactValues) != -1;
    }
    //Get all contacts
    public ArrayList<Contact> getContacts() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<Contact> contacts = new ArrayList<>();
        //Select all contact
        String fetchAll = "select * from Contacts";
        //Cursor to go one by one to contact table
        Cursor cursor = db.rawQuery(fetchAll, null);
        //Loop through database & get all contacts
        if (cursor.moveToFirst()) {
            // An empty table skips the loop, and an empty list is returned.
            do {
                // select * returns columns in table order: _id, contactName, phoneNumber.
                int id = Integer.parseInt(cursor.getString(0));//String converted to int
                String contactName = cursor.getString(1);
                String phoneNumber = cursor.getString(2);
                contacts.add(new Contact(contactName, phoneNumber, id));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return contacts;
    }
}
