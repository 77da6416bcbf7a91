/*
 * SQLiteOpenHelper for reminders: onCreate makes the single table, addReminder inserts a Reminder
 * and returns the new row id, and getAllReminders reads every row back into Reminder objects. The
 * write opens the writable database and closes it afterwards, while the read closes only its
 * cursor. Fields and columns must pair the same way in both methods: time goes to date_time,
 * checkTime to check_time, timeMillis to time_milisecond, and each day to its three- or
 * four-letter column.
 */
package android.support.v7;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Helper for the reminder database "REMINDER.DB" at schema version 8; every reminder row lives in
 * REMINDERDATADB.
 */
public final class ReminderDbHelper extends SQLiteOpenHelper
{
  public ReminderDbHelper(Context context)
  {
    // Raising this version runs onUpgrade on the next open, and onUpgrade deletes every stored
    // reminder.
    super(context, "REMINDER.DB", null, 8);
  }
  
  @Override
  public final void onCreate(SQLiteDatabase database)
  {
    // id_reminder is AUTOINCREMENT, so ids are not reused after rows are deleted; the column names
    // here must match the strings in addReminder and getAllReminders exactly.
    database.execSQL("create table REMINDERDATADB(id_reminder INTEGER PRIMARY KEY AUTOINCREMENT, date_time TEXT,sat TEXT,sun TEXT,mon TEXT,tue TEXT,time_milisecond TEXT,wed TEXT,thur TEXT,fri TEXT,title TEXT,check_time TEXT);");
  }
  
  @Override
  public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
  {
    // Upgrade drops the table instead of migrating it, so any version change loses all saved
    // reminders.
    database.execSQL("DROP TABLE IF EXISTS REMINDERDATADB");
    onCreate(database);
  }
  
  public final long addReminder(Reminder reminder)
  {
    SQLiteDatabase database = getWritableDatabase();
    ContentValues values = new ContentValues();
    values.put("sat", reminder.saturday);
    values.put("sun", reminder.sunday);
    values.put("mon", reminder.monday);
    values.put("tue", reminder.tuesday);
    values.put("wed", reminder.wednesday);
    values.put("thur", reminder.thursday);
    values.put("fri", reminder.friday);
    values.put("title", reminder.title);
    values.put("check_time", reminder.checkTime);
    values.put("date_time", reminder.time);
    // The column is declared TEXT, so SQLite stores the long as text; the reading method parses it
    // back with getLong.
    values.put("time_milisecond", Long.valueOf(reminder.timeMillis));
    // insert returns the new row id, or -1 when the insert fails, and the caller receives that
    // value unchanged.
    long id = database.insert("REMINDERDATADB", null, values);
    database.close();
    return id;
  }
  
  public final ArrayList<Reminder> getAllReminders()
  {
    SQLiteDatabase database = getReadableDatabase();
    ArrayList<Reminder> list = new ArrayList<>();
    Cursor cursor = database.rawQuery("select * from REMINDERDATADB", null);
    // A table with no rows leaves the loop at once and yields an empty list, not null.
    while (cursor.moveToNext()) {
      // Columns are looked up by name, so their order in the create statement can change, but the
      // Reminder constructor argument order must not.
      list.add(new Reminder(cursor.getInt(cursor.getColumnIndex("id_reminder")), cursor.getString(cursor.getColumnIndex("title")), cursor.getString(cursor.getColumnIndex("check_time")), cursor.getString(cursor.getColumnIndex("date_time")), cursor.getString(cursor.getColumnIndex("sat")), cursor.getString(cursor.getColumnIndex("sun")), cursor.getString(cursor.getColumnIndex("mon")), cursor.getString(cursor.getColumnIndex("tue")), cursor.getString(cursor.getColumnIndex("wed")), cursor.getString(cursor.getColumnIndex("thur")), cursor.getString(cursor.getColumnIndex("fri")), cursor.getLong(cursor.getColumnIndex("time_milisecond"))));
    }
    cursor.close();
    return list;
  }
}
