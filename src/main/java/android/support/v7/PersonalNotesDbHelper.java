/*
 * Defines a separate SQLite database at version 1 with a PERSONALNOTES table: an auto-numbered
 * _id, required ayat text and optional note text. Any upgrade drops that table and creates it
 * again, discarding its rows.
 */
package android.support.v7;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class PersonalNotesDbHelper extends SQLiteOpenHelper {
    public PersonalNotesDbHelper(Context context) {
        super(context, "JOURNALDEV_COUNTRIES.DB", null, 1);
    }

    public final void onCreate(SQLiteDatabase database) {
        database.execSQL("create table PERSONALNOTES(_id INTEGER PRIMARY KEY AUTOINCREMENT, ayat TEXT NOT NULL, note TEXT);");
    }

    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL("DROP TABLE IF EXISTS PERSONALNOTES");
        this.onCreate(database);
    }
}
