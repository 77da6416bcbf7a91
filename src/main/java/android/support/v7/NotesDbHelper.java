/*
 * Opens the "Notes" SQLite database at schema version 13, creates the personalnotes table, and
 * reads every row back as Note objects. NotesAdapter deletes rows from this same table by its id
 * column.
 */
package android.support.v7;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public final class NotesDbHelper extends SQLiteOpenHelper {
    public NotesDbHelper(Context context) {
        // When an installed database has a lower version than 13, onUpgrade runs.
        super(context, "Notes", null, 13);
    }

    public final void onCreate(SQLiteDatabase database) {
        String createSql = "CREATE TABLE personalnotes(id INTEGER PRIMARY KEY,ayat TEXT,note TEXT,datetime TEXT,ayatno INTEGER,surat_no INTEGER,page_no INTEGER)";
        database.execSQL(createSql);
    }

    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Drops the table and creates it again, so any version upgrade discards every stored note.
        database.execSQL("DROP TABLE IF EXISTS personalnotes");
        this.onCreate(database);
    }

    public final ArrayList<Note> getAllNotes() {
        String query = "SELECT  * FROM personalnotes";
        ArrayList<Note> notes = new ArrayList<>();
        // Column indexes 0 to 6 follow the CREATE TABLE order. The numeric columns are read as
        // strings and parsed, so a null in id, ayatno, surat_no or page_no makes parseInt throw.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        // On an empty table moveToFirst returns false, and the method returns an empty list.
        if (cursor.moveToFirst()) {
            do {
                Note note = new Note();
                note.id = Integer.parseInt(cursor.getString(0));
                note.ayat = cursor.getString(1);
                note.note = cursor.getString(2);
                note.datetime = cursor.getString(3);
                note.ayatNo = Integer.parseInt(cursor.getString(4));
                note.suraNo = Integer.parseInt(cursor.getString(5));
                note.pageNo = Integer.parseInt(cursor.getString(6));
                notes.add(note);
            } while(cursor.moveToNext());
        }
        cursor.close();

        return notes;
    }
}
