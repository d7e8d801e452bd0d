/*
 * Each method opens its own connection through SQLiteOpenHelper and closes it before returning, so
 * callers hold no database handle and need no call order beyond constructing the helper. Messages
 * are added one row at a time, read back as a list of string maps keyed by the column names, and
 * removed all at once. DOC is stored as whatever text the caller passes and nothing here parses
 * it. The order of the list therefore comes from the row id, which is the insertion order, and not
 * from the date-time.
 */
package com.lanbefen.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The push messages received on this device, for the notification inbox. Each row keeps the
 * local date-time ("DOC") and the text ("NotificationMessage"); getNotifications lists them as
 * maps under those keys, newest first.
 */
public class NotificationDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "notifications.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE = "Notifications";

    public NotificationDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Id AUTOINCREMENT grows with each insert, and that growth is what getNotifications sorts
        // on to put the newest message first.
        db.execSQL("CREATE TABLE " + TABLE + " (Id INTEGER PRIMARY KEY AUTOINCREMENT, DOC TEXT, NotificationMessage TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade discards every stored message instead of migrating it, then builds the empty
        // table again.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public void addNotification(String datetime, String message) {
        ContentValues values = new ContentValues();
        values.put("DOC", datetime);
        values.put("NotificationMessage", message);
        SQLiteDatabase db = getWritableDatabase();
        db.insert(TABLE, null, values);
        db.close();
    }

    public ArrayList<HashMap> getNotifications() {
        ArrayList<HashMap> notifications = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // The projection order fixes the cursor indexes read below: 0 is DOC and 1 is
        // NotificationMessage. "Id DESC" puts the last inserted row first, whatever its DOC text
        // says.
        Cursor cursor = db.query(TABLE, new String[]{"DOC", "NotificationMessage"}, null, null, null, null, "Id DESC");
        while (cursor.moveToNext()) {
            HashMap<String, String> row = new HashMap<>();
            row.put("DOC", cursor.getString(0));
            row.put("NotificationMessage", cursor.getString(1));
            notifications.add(row);
        }
        cursor.close();
        db.close();
        return notifications;
    }

    /** Deletes every stored message and returns how many rows went. */
    public int deleteNotifications() {
        SQLiteDatabase db = getWritableDatabase();
        // The where clause "1" matches every row, so delete removes them all and returns how many
        // it removed; on an empty table that is 0.
        int deleted = db.delete(TABLE, "1", null);
        db.close();
        return deleted;
    }
}
