/*
 * Stores rows in the notes, reminder, whole-Quran schedule and sura memo databases, then reads
 * them back through each helper's query methods and checks every column. Some rows go in as raw
 * ContentValues under the column names the helpers read, and reminders go through addReminder.
 * Each sura memo row gets distinct values per column, so a column mapped to the wrong field shows
 * up in the joined string. The sura memo test also checks how getMemorizedMemos and
 * getUnmemorizedMemos split rows on read_correct, and that the two update methods return the
 * number of rows changed.
 */
package com.garvalix.labs.albayan;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.FullSurahMemo;
import android.support.v7.FullSurahMemoHelper;
import android.support.v7.Note;
import android.support.v7.NotesDbHelper;
import android.support.v7.Reminder;
import android.support.v7.ReminderDbHelper;
import android.support.v7.SurahMemoDbHelper;
import android.support.v7.SurahMemo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The database helpers read back every column they store, and the memo queries split rows by read_correct. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelpersTest {
    /**
     * Robolectric gives each test its own application, so every test starts with empty tables;
     * that is why get(0) is the row just inserted and the first generated id is 1.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void notesReadBackEveryColumn() {
        NotesDbHelper helper = new NotesDbHelper(context);
        ContentValues values = new ContentValues();
        values.put("id", 7);
        values.put("ayat", "2:255");
        values.put("note", "Ayat al-Kursi");
        values.put("datetime", "16/12/2026 10:00 AM");
        values.put("ayatno", 255);
        values.put("surat_no", 2);
        values.put("page_no", 42);
        helper.getWritableDatabase().insert("personalnotes", null, values);
        Note note = helper.getAllNotes().get(0);
        helper.close();
        assertEquals(7, note.id);
        assertEquals("2:255", note.ayat);
        assertEquals("Ayat al-Kursi", note.note);
        assertEquals("16/12/2026 10:00 AM", note.datetime);
        assertEquals(255, note.ayatNo);
        assertEquals(2, note.suraNo);
        assertEquals(42, note.pageNo);
    }

    @Test
    public void remindersReadBackEveryColumn() {
        ReminderDbHelper helper = new ReminderDbHelper(context);
        // The 0 passed as the id is not kept: the read-back below expects 1, the id the database
        // gave the first row.
        helper.addReminder(new Reminder(0, "Read Al-Kahf", "check", "18-12-2026 09:30", "0", "sun", "0", "0", "0", "0", "fri", 1797500000000L));
        Reminder r = helper.getAllReminders().get(0);
        helper.close();
        assertEquals(1, r.id);
        assertEquals("Read Al-Kahf", r.title);
        assertEquals("check", r.checkTime);
        assertEquals("18-12-2026 09:30", r.time);
        // The seven day fields are joined in Saturday-to-Friday order, so a day read into the
        // wrong field changes the position of "sun" or "fri" in the string.
        assertEquals("0|sun|0|0|0|0|fri", String.join("|", r.saturday, r.sunday, r.monday, r.tuesday, r.wednesday, r.thursday, r.friday));
        assertEquals(1797500000000L, r.timeMillis);
    }

    @Test
    public void fullQuranScheduleReadsBackEveryColumn() {
        FullSurahMemoHelper helper = new FullSurahMemoHelper(context);
        ContentValues values = new ContentValues();
        String[] columns = {"from_time", "to_time", "total_time", "sat", "sun", "mon", "tue", "wed", "thur", "fri"};
        // Each column gets its own name plus "-value", so every stored string is different and a
        // swapped column shows in the joined comparison below.
        for (String column : columns) values.put(column, column + "-value");
        helper.getWritableDatabase().insert("FULLSURAHMEMODB", null, values);
        FullSurahMemo m = helper.getMemos().get(0);
        helper.close();
        assertEquals(1, m.id);
        assertEquals("from_time-value|to_time-value|total_time-value|sat-value|sun-value|mon-value|tue-value|wed-value|thur-value|fri-value",
                String.join("|", m.fromTime, m.toTime, m.totalTime, m.saturday, m.sunday, m.monday, m.tuesday, m.wednesday, m.thursday, m.friday));
    }

    @Test
    public void suraMemosReadBackEveryColumnAndSplitByReadCorrect() {
        SurahMemoDbHelper helper = new SurahMemoDbHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        // Three rows with read_correct "Yes", empty and NULL cover the memorized, the unmemorized
        // and the neither case.
        db.insert("SURAHMEMODB", null, memoRow("Al-Baqarah", "Yes"));
        db.insert("SURAHMEMODB", null, memoRow("Al-Imran", ""));
        db.insert("SURAHMEMODB", null, memoRow("An-Nisa", null));

        SurahMemo first = helper.getAllMemos().get(0);
        assertEquals("Al-Baqarah|10|Al-Imran|5|1|3|08:00|09:00|Yes|/rec/2-10.3gp|sat|sun|mon|tue|wed|thur|fri",
                String.join("|", first.fromSurah, first.fromVerse, first.toSurah, first.toVerse, first.repeatEachVerse,
                        first.repeatAllVerses, first.fromTime, first.toTime, first.readCorrect, first.record, first.saturday,
                        first.sunday, first.monday, first.tuesday, first.wednesday, first.thursday, first.friday));
        // These fields come from the integer columns: start_sura_sp 2, start_aya_sp 10,
        // end_sura_sp 3, end_aya_sp 5, repeat_each_verse 1, repeat_range_verse 2 give "2 10 3 5 1
        // 2". The string columns each_verse "1" and all_verse "3" differ from these, so the two
        // column pairs cannot be mixed up unnoticed.
        assertEquals("2 10 3 5 1 2", first.startSura + " " + first.startAyah + " " + first.endSura + " " + first.endAyah
                + " " + first.repeatVerse + " " + first.repeatRange);

        assertEquals(3, helper.getAllMemos().size());
        assertEquals(names(helper.getMemorizedMemos()), "Al-Baqarah");
        // NULL compares neither equal nor unequal to "Yes", so the third row is in neither list.
        assertEquals(names(helper.getUnmemorizedMemos()), "Al-Imran");

        // The only unmemorized memo is the Al-Imran row; both updates target its id and each must
        // report exactly one changed row.
        int id = helper.getUnmemorizedMemos().get(0).id;
        assertEquals(1, helper.updateReadCorrect(id, "Yes"));
        assertEquals(1, helper.updateRecordPath(id, "/rec/3-5.3gp"));
        assertEquals(names(helper.getMemorizedMemos()), "Al-Baqarah,Al-Imran");
        // Memorized memos come back in insertion order here, so index 1 is the Al-Imran row with
        // its new record path.
        assertEquals("/rec/3-5.3gp", helper.getMemorizedMemos().get(1).record);
        assertEquals(0, helper.getUnmemorizedMemos().size());
        // No row has id 99, so the update changes nothing and returns 0.
        assertEquals(0, helper.updateReadCorrect(99, "Yes"));
        helper.close();
    }

    /**
     * Builds one sura memo row in which only from_surah and read_correct vary; to_surah is always
     * "Al-Imran", so rows are told apart by fromSurah alone.
     */
    private static ContentValues memoRow(String fromSurah, String readCorrect) {
        ContentValues values = new ContentValues();
        values.put("from_surah", fromSurah);
        values.put("from_verse", "10");
        values.put("to_surah", "Al-Imran");
        values.put("to_verse", "5");
        values.put("each_verse", "1");
        values.put("all_verse", "3");
        values.put("from_time", "08:00");
        values.put("to_time", "09:00");
        values.put("start_sura_sp", 2);
        values.put("start_aya_sp", 10);
        values.put("end_sura_sp", 3);
        values.put("end_aya_sp", 5);
        values.put("repeat_each_verse", 1);
        values.put("repeat_range_verse", 2);
        values.put("read_correct", readCorrect);
        values.put("surah_record", "/rec/2-10.3gp");
        for (String day : new String[] {"sat", "sun", "mon", "tue", "wed", "thur", "fri"}) values.put(day, day);
        return values;
    }

    /**
     * Joins the fromSurah of each memo with commas, keeping list order, so an empty list gives "".
     */
    private static String names(List<SurahMemo> memos) {
        List<String> names = new ArrayList<>();
        for (SurahMemo memo : memos) names.add(memo.fromSurah);
        return String.join(",", names);
    }
}
