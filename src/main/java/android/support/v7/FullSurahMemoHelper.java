/*
 * Manages the FULL_SURAH_MEMO.DB SQLite database of memorizing schedules: one table holds an
 * auto-numbered id, seven weekday text columns and three time columns, and getMemos reads every
 * row back as FullSurahMemo objects for the adapter to show.
 */
package android.support.v7;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public final class FullSurahMemoHelper extends SQLiteOpenHelper {

    public FullSurahMemoHelper(Context context) {
        // Schema version 3; raising it triggers onUpgrade on existing installs.
        super(context, "FULL_SURAH_MEMO.DB", null, 3);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table FULLSURAHMEMODB(_id_full_surah_memo INTEGER PRIMARY KEY AUTOINCREMENT, sat TEXT," +
                "sun TEXT,mon TEXT,tue TEXT,wed TEXT,thur TEXT,fri TEXT,total_time TEXT,to_time TEXT,from_time TEXT);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the whole table and recreates it empty, so every stored schedule is
        // lost on any version change.
        db.execSQL("DROP TABLE IF EXISTS " + "FULLSURAHMEMODB");
        onCreate(db);
    }

    public ArrayList<FullSurahMemo> getMemos() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<FullSurahMemo> memos = new ArrayList<>();
        String query = "select * from FULLSURAHMEMODB";
        Cursor cursor = db.rawQuery(query, null);
        while (cursor.moveToNext()) {
            // Constructor arguments follow its parameter order, not the table's: id, from_time,
            // to_time, total_time, then Saturday to Friday.
            FullSurahMemo memo = new FullSurahMemo(
                    cursor.getInt(cursor.getColumnIndex("_id_full_surah_memo")),
                    cursor.getString(cursor.getColumnIndex("from_time")),
                    cursor.getString(cursor.getColumnIndex("to_time")),
                    cursor.getString(cursor.getColumnIndex("total_time")),
                    cursor.getString(cursor.getColumnIndex("sat")),
                    cursor.getString(cursor.getColumnIndex("sun")),
                    cursor.getString(cursor.getColumnIndex("mon")),
                    cursor.getString(cursor.getColumnIndex("tue")),
                    cursor.getString(cursor.getColumnIndex("wed")),
                    cursor.getString(cursor.getColumnIndex("thur")),
                    cursor.getString(cursor.getColumnIndex("fri")));
            memos.add(memo);
        }
        // The cursor is closed after the loop; an empty table yields an empty list.
        cursor.close();
        return memos;
    }
}
