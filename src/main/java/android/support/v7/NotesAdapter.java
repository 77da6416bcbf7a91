/*
 * Binds a list of Note objects to list rows and reuses inflated rows through a NoteViewHolder kept
 * in each view's tag. Each bind fills the verse text, the note text and the date, then wires four
 * taps. Delete asks for confirmation, removes the row from the personalnotes table through
 * NotesDbHelper, and restarts PersonalNotes. Update opens ModifyNoteActivity with the Note.
 * Tapping the verse or the note text opens PagerActivity at the note's page, with its sura and
 * ayah passed for highlighting.
 */
package android.support.v7;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvalix.labs.albayan.ModifyNoteActivity;
import com.garvalix.labs.albayan.PersonalNotes;
import com.garvalix.labs.albayan.R;
import com.garvalix.labs.albayan.ui.PagerActivity;

import java.util.ArrayList;

public final class NotesAdapter extends BaseAdapter {
    Context context;
    ArrayList<Note> notes;
    NotesDbHelper dbHelper;

    public NotesAdapter(Context context, ArrayList<Note> notes, NotesDbHelper dbHelper) {
        this.context = context;
        this.notes = notes;
        this.dbHelper = dbHelper;
    }

    public int getCount() {
        return this.notes.size();
    }

    public Object getItem(int position) {
        return this.notes.get(position);
    }

    /**
     * The id is the row position, not the note's database id, so a row's id changes when earlier
     * items go away.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * A null view is inflated and gets a fresh holder in its tag, while a recycled view supplies
     * its holder from the tag. Every listener is set again on each bind, so a recycled row always
     * acts on the note now bound to it.
     */
    public View getView(final int position, View view, ViewGroup parent) {
        final NotesAdapter.NoteViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.custom_notes, parent, false);
            holder = new NotesAdapter.NoteViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (NotesAdapter.NoteViewHolder)view.getTag();
        }

        final Note note = (Note)this.getItem(position);
        holder.ayatText.setText(note.ayat);
        holder.noteText.setText(note.note);
        String datetime = note.datetime;
        String shownDate = datetime;
        // With the Arabic date label, AM/PM are replaced by Arabic words; a datetime with neither
        // is shown as it is.
        if (holder.dateTextView.getText().equals("تاريخ")) {
            // PM is checked first, so a string holding both markers has only PM replaced. For
            // example, a value ending in " AM" gets the Arabic morning word in its place.
            if (datetime.contains("PM")) {
                shownDate = datetime.replace("PM", "مساء");
            } else if (datetime.contains("AM")) {
                shownDate = datetime.replace("AM", "صباحا");
            }
        } else {
            shownDate = datetime;
        }

        holder.dateView.setText(shownDate);
        // Deleting takes two steps: the click only shows an AlertDialog, and only its positive
        // button touches the database.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View clicked) {
                (new AlertDialog.Builder(NotesAdapter.this.context)).setMessage(NotesAdapter.this.context.getResources().getString(R.string.delete_note_alert)).setPositiveButton(NotesAdapter.this.context.getResources().getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialog, int which) {
                        // Deletes by the note's id column and closes the database before the list
                        // screen is started again.
                        SQLiteDatabase db = NotesAdapter.this.dbHelper.getWritableDatabase();
                        db.delete("personalnotes", "id = ?", new String[]{String.valueOf(note.id)});
                        db.close();
                        // This adapter's own list is left unchanged here. PersonalNotes is started
                        // with CLEAR_TOP, which removes the activities above an existing instance
                        // in the task.
                        Intent intent = (new Intent(NotesAdapter.this.context, PersonalNotes.class)).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        NotesAdapter.this.context.startActivity(intent);
                    }
                }).setNegativeButton(NotesAdapter.this.context.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    // Cancel adds nothing, because AlertDialog buttons already dismiss the dialog
                    // when clicked.
                    public final void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
            }
        });
        holder.updateButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View clicked) {
                Intent intent = new Intent(NotesAdapter.this.context, ModifyNoteActivity.class);
                // The whole Note is passed as an extra, so putExtra only accepts it because Note
                // is Serializable or Parcelable.
                intent.putExtra("Notes", note);
                NotesAdapter.this.context.startActivity(intent);
            }
        });
        // The verse text and the note text lead to the same place: the note's page, with its sura
        // and ayah given as highlight extras.
        holder.ayatText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View clicked) {
                Intent intent = new Intent(NotesAdapter.this.context, PagerActivity.class);
                intent.putExtra("page", note.pageNo);
                intent.putExtra("highlightSura", note.suraNo);
                intent.putExtra("highlightAyah", note.ayatNo);
                Log.d("pageNoNote", String.valueOf(note.pageNo));
                Log.d("pageSuraNote", String.valueOf(note.suraNo));
                Log.d("pageSuraNote", String.valueOf(note.ayatNo));
                NotesAdapter.this.context.startActivity(intent);
            }
        });
        holder.noteText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View clicked) {
                Intent intent = new Intent(NotesAdapter.this.context, PagerActivity.class);
                intent.putExtra("page", note.pageNo);
                intent.putExtra("highlightSura", note.suraNo);
                intent.putExtra("highlightAyah", note.ayatNo);
                Log.d("pageNoNote", String.valueOf(note.pageNo));
                Log.d("pageSuraNote", String.valueOf(note.suraNo));
                Log.d("pageSuraNote", String.valueOf(note.ayatNo));
                NotesAdapter.this.context.startActivity(intent);
            }
        });
        return view;
    }

    final class NoteViewHolder {
        TextView ayatText;
        TextView dateView;
        TextView dateTextView;
        ImageView deleteButton;
        ImageView updateButton;
        TextView noteText;

        /**
         * Looks up the row's views once per inflated row. Both typefaces are loaded from assets
         * each time a holder is built, which is once per new row view and not once per bind.
         */
        public NoteViewHolder(View itemView) {
            this.ayatText = (TextView)itemView.findViewById(R.id.ayat_text);
            this.dateView = (TextView)itemView.findViewById(R.id.date_show);
            this.dateTextView = (TextView)itemView.findViewById(R.id.date_text_id);
            this.deleteButton = (ImageView)itemView.findViewById(R.id.delete_id);
            this.updateButton = (ImageView)itemView.findViewById(R.id.update_id);
            Typeface boldTypeface = Typeface.createFromAsset(NotesAdapter.this.context.getAssets(), "arabic_bold.TTF");
            this.ayatText.setTypeface(boldTypeface);
            Typeface normalTypeface = Typeface.createFromAsset(NotesAdapter.this.context.getAssets(), "arabic_normal.TTF");
            this.noteText = (TextView)itemView.findViewById(R.id.note_text);
            this.noteText.setTypeface(normalTypeface);
            // A shadow with radius 1 and zero offset draws a thin black outline around the note
            // text.
            this.noteText.setShadowLayer(1.0F, 0.0F, 0.0F, Color.BLACK);
        }
    }
}
