/*
 * Stores memorization entries in one SQLite table and turns each row into a SurahMemo.
 * SQLiteOpenHelper calls onCreate for a new file and onUpgrade when the stored version differs,
 * and onUpgrade simply rebuilds the table. The three readers share one row-to-object mapping and
 * differ only in how they filter on read_correct. The two writers each change a single column of
 * one row, chosen by its primary key. Readers leave the database connection open, while writers
 * close it, so the next call reopens it through the helper.
 */
package android.support.v7;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Helper for "SURAH_MEMO.DB" at schema version 21, holding one SURAHMEMODB row per memorization
 * entry.
 */
public final class SurahMemoDbHelper extends SQLiteOpenHelper
{
  /**
   * Passing a null cursor factory makes SQLiteOpenHelper use its default cursor type.
   */
  public SurahMemoDbHelper(Context context)
  {
    // SQLiteOpenHelper compares 21 with the version stored in the file when the database is first
    // opened. Raising this number therefore triggers onUpgrade, which here wipes the table.
    super(context, "SURAH_MEMO.DB", null, 21);
  }
  
  /**
   * Runs only when the database file does not yet exist, and again from onUpgrade. Any change to
   * the table definition must go here for both paths to see it.
   */
  @Override
  public final void onCreate(SQLiteDatabase database)
  {
    // The four *_sp columns and the two repeat columns are INTEGER and read with getInt; every
    // other column is TEXT and read as a string.
    database.execSQL("create table SURAHMEMODB(_id_surah_memo INTEGER PRIMARY KEY AUTOINCREMENT, from_surah TEXT,from_verse TEXT,to_surah TEXT,sat TEXT,sun TEXT,mon TEXT,tue TEXT,wed TEXT,thur TEXT,fri TEXT,surah_record TEXT,read_correct TEXT,to_verse TEXT,each_verse TEXT,start_sura_sp INTEGER, start_aya_sp INTEGER, end_sura_sp INTEGER, end_aya_sp INTEGER, repeat_each_verse INTEGER, repeat_range_verse INTEGER, all_verse TEXT,to_time TEXT,from_time TEXT);");
  }
  
  @Override
  public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
  {
    // Any version change drops the table, so all memorization entries and their read_correct and
    // surah_record values are lost.
    database.execSQL("DROP TABLE IF EXISTS SURAHMEMODB");
    // Rebuilding through onCreate keeps the schema after an upgrade identical to the one a fresh
    // install gets.
    onCreate(database);
  }
  
  /**
   * Returns every row. With no ORDER BY, SQL leaves the row order unspecified.
   */
  public final ArrayList<SurahMemo> getAllMemos()
  {
    // The helper opens the database lazily on first use and hands back the same open connection on
    // later calls until it is closed.
    SQLiteDatabase database = getReadableDatabase();
    ArrayList<SurahMemo> list = new ArrayList<>();
    // Columns are looked up by name below, so select * works whatever the column order in the
    // table is.
    Cursor cursor = database.rawQuery("select * from SURAHMEMODB", null);
    // On an empty table, moveToNext returns false at once and the method returns an empty list,
    // never null.
    while (cursor.moveToNext()) {
      // Arguments follow the SurahMemo constructor order, not the column order in the create
      // statement, so both readers below must use this same sequence.
      list.add(new SurahMemo(cursor.getInt(cursor.getColumnIndex("_id_surah_memo")), cursor.getString(cursor.getColumnIndex("from_surah")), cursor.getString(cursor.getColumnIndex("from_verse")), cursor.getString(cursor.getColumnIndex("to_surah")), cursor.getString(cursor.getColumnIndex("to_verse")), cursor.getString(cursor.getColumnIndex("each_verse")), cursor.getString(cursor.getColumnIndex("all_verse")), cursor.getString(cursor.getColumnIndex("from_time")), cursor.getString(cursor.getColumnIndex("to_time")), cursor.getInt(cursor.getColumnIndex("start_sura_sp")), cursor.getInt(cursor.getColumnIndex("start_aya_sp")), cursor.getInt(cursor.getColumnIndex("end_sura_sp")), cursor.getInt(cursor.getColumnIndex("end_aya_sp")), cursor.getInt(cursor.getColumnIndex("repeat_each_verse")), cursor.getInt(cursor.getColumnIndex("repeat_range_verse")), cursor.getString(cursor.getColumnIndex("read_correct")), cursor.getString(cursor.getColumnIndex("surah_record")), cursor.getString(cursor.getColumnIndex("sat")), cursor.getString(cursor.getColumnIndex("sun")), cursor.getString(cursor.getColumnIndex("mon")), cursor.getString(cursor.getColumnIndex("tue")), cursor.getString(cursor.getColumnIndex("wed")), cursor.getString(cursor.getColumnIndex("thur")), cursor.getString(cursor.getColumnIndex("fri"))));
    }
    // Only the cursor is released here. The database stays open for the helper's next reader.
    cursor.close();
    return list;
  }
  
  /**
   * Returns the rows whose read_correct holds exactly "Yes". For example, "yes" or "YES" are not
   * matched.
   */
  public final ArrayList<SurahMemo> getMemorizedMemos()
  {
    SQLiteDatabase database = getReadableDatabase();
    ArrayList<SurahMemo> list = new ArrayList<>();
    // Matches only the exact text "Yes"; the comparison is case-sensitive under SQLite's default
    // collation.
    Cursor cursor = database.rawQuery("select * from SURAHMEMODB WHERE read_correct = ?", new String[] { "Yes" });
    while (cursor.moveToNext()) {
      list.add(new SurahMemo(cursor.getInt(cursor.getColumnIndex("_id_surah_memo")), cursor.getString(cursor.getColumnIndex("from_surah")), cursor.getString(cursor.getColumnIndex("from_verse")), cursor.getString(cursor.getColumnIndex("to_surah")), cursor.getString(cursor.getColumnIndex("to_verse")), cursor.getString(cursor.getColumnIndex("each_verse")), cursor.getString(cursor.getColumnIndex("all_verse")), cursor.getString(cursor.getColumnIndex("from_time")), cursor.getString(cursor.getColumnIndex("to_time")), cursor.getInt(cursor.getColumnIndex("start_sura_sp")), cursor.getInt(cursor.getColumnIndex("start_aya_sp")), cursor.getInt(cursor.getColumnIndex("end_sura_sp")), cursor.getInt(cursor.getColumnIndex("end_aya_sp")), cursor.getInt(cursor.getColumnIndex("repeat_each_verse")), cursor.getInt(cursor.getColumnIndex("repeat_range_verse")), cursor.getString(cursor.getColumnIndex("read_correct")), cursor.getString(cursor.getColumnIndex("surah_record")), cursor.getString(cursor.getColumnIndex("sat")), cursor.getString(cursor.getColumnIndex("sun")), cursor.getString(cursor.getColumnIndex("mon")), cursor.getString(cursor.getColumnIndex("tue")), cursor.getString(cursor.getColumnIndex("wed")), cursor.getString(cursor.getColumnIndex("thur")), cursor.getString(cursor.getColumnIndex("fri"))));
    }
    // The cursor is released here, and the connection stays open as it does in getAllMemos.
    cursor.close();
    return list;
  }
  
  /**
   * Returns the rows whose read_correct is non-null and not exactly "Yes". For example, "No", ""
   * and "yes" all match.
   */
  public final ArrayList<SurahMemo> getUnmemorizedMemos()
  {
    SQLiteDatabase database = getReadableDatabase();
    ArrayList<SurahMemo> list = new ArrayList<>();
    // In SQL, NULL != 'Yes' evaluates to NULL, not true, so rows with a NULL read_correct appear
    // neither here nor in getMemorizedMemos().
    Cursor cursor = database.rawQuery("select * from SURAHMEMODB WHERE read_correct != ?", new String[] { "Yes" });
    while (cursor.moveToNext()) {
      list.add(new SurahMemo(cursor.getInt(cursor.getColumnIndex("_id_surah_memo")), cursor.getString(cursor.getColumnIndex("from_surah")), cursor.getString(cursor.getColumnIndex("from_verse")), cursor.getString(cursor.getColumnIndex("to_surah")), cursor.getString(cursor.getColumnIndex("to_verse")), cursor.getString(cursor.getColumnIndex("each_verse")), cursor.getString(cursor.getColumnIndex("all_verse")), cursor.getString(cursor.getColumnIndex("from_time")), cursor.getString(cursor.getColumnIndex("to_time")), cursor.getInt(cursor.getColumnIndex("start_sura_sp")), cursor.getInt(cursor.getColumnIndex("start_aya_sp")), cursor.getInt(cursor.getColumnIndex("end_sura_sp")), cursor.getInt(cursor.getColumnIndex("end_aya_sp")), cursor.getInt(cursor.getColumnIndex("repeat_each_verse")), cursor.getInt(cursor.getColumnIndex("repeat_range_verse")), cursor.getString(cursor.getColumnIndex("read_correct")), cursor.getString(cursor.getColumnIndex("surah_record")), cursor.getString(cursor.getColumnIndex("sat")), cursor.getString(cursor.getColumnIndex("sun")), cursor.getString(cursor.getColumnIndex("mon")), cursor.getString(cursor.getColumnIndex("tue")), cursor.getString(cursor.getColumnIndex("wed")), cursor.getString(cursor.getColumnIndex("thur")), cursor.getString(cursor.getColumnIndex("fri"))));
    }
    cursor.close();
    return list;
  }
  
  /**
   * Returns the number of rows changed: 0 when no row has this id, and at most 1 because the id is
   * the primary key.
   */
  public final int updateReadCorrect(int id, String readCorrect)
  {
    // Needs a writable connection because update changes the file. It may reopen the database if
    // an earlier writer closed it.
    SQLiteDatabase database = getWritableDatabase();
    ContentValues values = new ContentValues();
    values.put("read_correct", readCorrect);
    // Because id is an int, the concatenation always yields a plain numeric literal in the where
    // clause.
    int updated = database.update("SURAHMEMODB", values, "_id_surah_memo = " + id, null);
    // Closing here means a reader called next must reopen the database through
    // getReadableDatabase.
    database.close();
    return updated;
  }
  
  /**
   * Same contract as the read_correct update: returns 0 or 1 and closes the connection afterwards.
   */
  public final int updateRecordPath(int id, String surahRecord)
  {
    // Mirrors updateReadCorrect but sets surah_record, leaving every other column of the row
    // untouched.
    SQLiteDatabase database = getWritableDatabase();
    ContentValues values = new ContentValues();
    values.put("surah_record", surahRecord);
    // The id is an int, so the where clause always contains a plain number. A missing id simply
    // matches no row.
    int updated = database.update("SURAHMEMODB", values, "_id_surah_memo = " + id, null);
    database.close();
    return updated;
  }
}
