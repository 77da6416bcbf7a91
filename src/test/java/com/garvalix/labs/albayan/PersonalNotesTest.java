/*
 * Exercises personal notes under Robolectric. Notes are written through the reader's add-note
 * dialog or inserted straight into the personalnotes table, then read back through NotesDbHelper.
 * PersonalNotes is laid out by hand so its first row exists, and that row's views lead to
 * ModifyNoteActivity for edits and deletes or to PagerActivity for opening. Each helper opens and
 * closes its own NotesDbHelper, so the tests see what the screens wrote without holding a
 * connection open.
 */
package com.garvalix.labs.albayan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.support.v7.Note;
import android.support.v7.NotesDbHelper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garvalix.labs.albayan.ui.PagerActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Personal notes: added from the reader, listed, edited, deleted and opened. */
@RunWith(RobolectricTestRunner.class)
public class PersonalNotesTest {

    /**
     * Reads every stored note through a fresh helper and closes it. The tests expect the notes in
     * insertion order, so index 0 is the first note written.
     */
    private static List<Note> notes() {
        NotesDbHelper helper = new NotesDbHelper(RuntimeEnvironment.getApplication());
        List<Note> notes = helper.getAllNotes();
        helper.close();
        return notes;
    }

    /**
     * Inserts a row under the column names the list and edit screens read, so a test starts from a
     * known note without the reader. Sura, ayah and page go into surat_no, ayatno and page_no.
     */
    private static void addNote(String ayat, String text, String datetime, int sura, int ayah, int page) {
        ContentValues values = new ContentValues();
        values.put("ayat", ayat);
        values.put("note", text);
        values.put("datetime", datetime);
        values.put("ayatno", ayah);
        values.put("surat_no", sura);
        values.put("page_no", page);
        NotesDbHelper helper = new NotesDbHelper(RuntimeEnvironment.getApplication());
        helper.getWritableDatabase().insert("personalnotes", null, values);
        helper.close();
    }

    private static View firstRow(PersonalNotes screen) {
        ListView list = screen.findViewById(R.id.list_view);
        // A ListView creates its child rows only after it is measured and laid out; without this
        // pass getChildAt(0) returns null. A 1080 by 2000 pixel area leaves room for the first
        // row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list.getChildAt(0);
    }

    /**
     * Opens the reader with the given intent, taps add-note, types into the dialog's text field
     * and presses the positive button. Idling the main looper runs any work posted by that click
     * before the caller reads the table.
     */
    private static void writeNoteInReader(Intent open, String text) {
        PagerActivity reader = Robolectric.buildActivity(PagerActivity.class, open).setup().get();
        reader.findViewById(R.id.add_note_btn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findEditText(dialog.getWindow().getDecorView()).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search for the first EditText in the tree. It returns null when there is none,
     * and callers dereference the result directly.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void readerSavesANoteForThePageOrTheMarkedVerseWithEveryColumn() {
        // The highlight extras mark sura 2, ayah 255 on page 42, and the note is tied to that
        // verse. The second note has only a page, so it is stored with ayah 0 and the sura of that
        // page, 3 for page 50.
        Intent verse = new Intent(RuntimeEnvironment.getApplication(), PagerActivity.class)
                .putExtra("page", 42).putExtra("highlightSura", 2).putExtra("highlightAyah", 255);
        writeNoteInReader(verse, "Ayat al-Kursi");
        writeNoteInReader(new Intent(RuntimeEnvironment.getApplication(), PagerActivity.class).putExtra("page", 50), "Start of Aal-E-Imran");

        Note onVerse = notes().get(0);
        assertEquals("Al-Baqarah 2:255|Ayat al-Kursi|2|255|42", onVerse.ayat + "|" + onVerse.note + "|" + onVerse.suraNo + "|" + onVerse.ayatNo + "|" + onVerse.pageNo);
        // The stamp has a two-digit day and month, a four-digit year, 12-hour time and an AM or PM
        // marker, the same shape the list tests insert by hand.
        assertTrue(onVerse.datetime, onVerse.datetime.matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d (AM|PM)"));
        Note onPage = notes().get(1);
        assertEquals("Aal-E-Imran, page 50|3|0|50", onPage.ayat + "|" + onPage.suraNo + "|" + onPage.ayatNo + "|" + onPage.pageNo);
    }

    @Test
    public void readerRefusesANoteOfFewerThanTwoCharacters() {
        // " a " is three characters long with its spaces, yet it is refused, so the two-character
        // rule is applied to trimmed text.
        writeNoteInReader(new Intent(RuntimeEnvironment.getApplication(), PagerActivity.class).putExtra("page", 50), " a ");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A refused note leaves the dialog open with an error on the field, and nothing reaches
        // the table.
        assertTrue(dialog.isShowing());
        assertEquals("Enter a note", findEditText(dialog.getWindow().getDecorView()).getError().toString());
        assertTrue(notes().isEmpty());
    }

    @Test
    public void listShowsEachNoteWithItsVerseTextAndDate() {
        addNote("Al-Baqarah 2:255", "Ayat al-Kursi", "16/12/2026 09:15 PM", 2, 255, 42);
        PersonalNotes screen = Robolectric.buildActivity(PersonalNotes.class).setup().get();
        // A row shows, in order, the verse label, the note, the date caption and the stored date
        // string unchanged.
        assertEquals("[Al-Baqarah 2:255, Ayat al-Kursi, Date, 16/12/2026 09:15 PM]", AppLauncher.visibleTexts(firstRow(screen)).toString());
    }

    @Test
    @Config(qualifiers = "ar")
    public void arabicDateLabelTurnsAmAndPmIntoArabicWords() {
        addNote("Al-Baqarah 2:255", "Ayat al-Kursi", "16/12/2026 09:15 PM", 2, 255, 42);
        PersonalNotes screen = Robolectric.buildActivity(PersonalNotes.class).setup().get();
        View row = firstRow(screen);
        assertEquals("تاريخ", ((TextView) row.findViewById(R.id.date_text_id)).getText().toString());
        assertEquals("16/12/2026 09:15 مساء", ((TextView) row.findViewById(R.id.date_show)).getText().toString());
    }

    @Test
    public void editSavesTextOfTwoOrMoreCharactersOnly() {
        addNote("Al-Baqarah 2:255", "Ayat al-Kursi", "16/12/2026 09:15 AM", 2, 255, 42);
        PersonalNotes screen = Robolectric.buildActivity(PersonalNotes.class).setup().get();
        // The update button starts an activity instead of editing in place. Its intent is captured
        // and replayed to build ModifyNoteActivity, which must show the stored text.
        firstRow(screen).findViewById(R.id.update_id).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        ModifyNoteActivity modify = Robolectric.buildActivity(ModifyNoteActivity.class, edit).setup().get();
        EditText text = modify.findViewById(R.id.description_edittext);
        assertEquals("Ayat al-Kursi", text.getText().toString());

        // " x " trims to one character, so the update is refused and the table keeps the old text.
        text.setText(" x ");
        modify.findViewById(R.id.btn_update).performClick();
        assertEquals(modify.getString(R.string.enter_note), text.getError().toString());
        assertEquals("Ayat al-Kursi", notes().get(0).note);

        text.setText("The greatest verse");
        modify.findViewById(R.id.btn_update).performClick();
        // A successful update starts PersonalNotes again, and a screen built from that intent
        // shows the new text in its first row.
        Intent back = shadowOf(modify).getNextStartedActivity();
        PersonalNotes shown = Robolectric.buildActivity(PersonalNotes.class, back).setup().get();
        assertTrue(AppLauncher.visibleTexts(firstRow(shown)).contains("The greatest verse"));

        // Replaying the first edit intent opens the same note again. The assertions require the
        // screen to finish on delete while the stored row count stays 1.
        ModifyNoteActivity again = Robolectric.buildActivity(ModifyNoteActivity.class, edit).setup().get();
        again.findViewById(R.id.btn_delete).performClick();
        assertTrue(again.isFinishing());
        assertEquals(1, notes().size());
    }

    @Test
    public void deleteAsksFirstAndCancelKeepsTheNote() {
        addNote("Al-Baqarah 2:255", "Ayat al-Kursi", "16/12/2026 09:15 AM", 2, 255, 42);
        PersonalNotes screen = Robolectric.buildActivity(PersonalNotes.class).setup().get();
        View row = firstRow(screen);
        // Delete asks for confirmation first. The negative button leaves the row in place, and
        // only a second attempt confirmed with the positive button empties the table. Both casts
        // are to the platform AlertDialog, not the support one.
        row.findViewById(R.id.delete_id).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, notes().size());
        row.findViewById(R.id.delete_id).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(notes().isEmpty());
    }

    @Test
    public void tappingANoteOpensTheReaderAtItsMarkedVerse() {
        addNote("Al-Baqarah 2:255", "Ayat al-Kursi", "16/12/2026 09:15 AM", 2, 255, 42);
        PersonalNotes screen = Robolectric.buildActivity(PersonalNotes.class).setup().get();
        // Both the verse label and the note text open the reader. Each click's intent is taken off
        // the record before the next click, so the two passes never read each other's intent.
        for (int view : new int[] {R.id.ayat_text, R.id.note_text}) {
            firstRow(screen).findViewById(view).performClick();
            Intent open = shadowOf(screen).getNextStartedActivity();
            assertEquals(PagerActivity.class.getName(), open.getComponent().getClassName());
            // The reader receives the stored page, 42, and the marked verse, sura 2 ayah 255, as
            // extras.
            assertEquals("42 2 255", open.getIntExtra("page", 0) + " " + open.getIntExtra("highlightSura", 0) + " " + open.getIntExtra("highlightAyah", 0));
        }
    }
}
