/*
 * Edits the text of one personal note passed in by intent and saves it back to the personalnotes
 * table. onCreate must run first to set dbHelper, the editor and note, which onClick then reads. A
 * successful update returns to PersonalNotes, and the delete button only closes the screen.
 */
package com.garvalix.labs.albayan;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.Note;
import android.support.v7.NotesDbHelper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class ModifyNoteActivity extends Activity implements
		View.OnClickListener {
	private Button deleteButton;
	private EditText descriptionEdit;
	private NotesDbHelper dbHelper;
	Note note;
	private Button updateButton;

	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		switch (viewId) {
		case R.id.btn_delete:
			finish();
			break;
		case R.id.btn_update:
			// The trimmed text must be at least two characters long: " a " trims to "a" (length 1)
			// and gets the error, while "ab" passes. The untrimmed text is what gets stored.
			if (this.descriptionEdit.getText().toString().trim().length() > 1) {
				this.note.note = this.descriptionEdit.getText().toString();

				SQLiteDatabase db = this.dbHelper.getWritableDatabase();
				ContentValues values = new ContentValues();
				values.put("ayat", this.note.ayat);
				values.put("note", this.note.note);
				// Only the row whose id equals note.id changes. ayat is written back with its
				// current value.
				db.update("personalnotes", values, "id = ?",
						new String[] { String.valueOf(this.note.id) });
				Intent intent = new Intent(getApplicationContext(),
						PersonalNotes.class);
				// Activities above an existing PersonalNotes are cleared.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			} else {
				this.descriptionEdit.setError(getResources().getString(
						R.string.enter_note));
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("Modify Note");
		setContentView(R.layout.modify_note);
		this.dbHelper = new NotesDbHelper(this);

		this.descriptionEdit = ((EditText) findViewById(R.id.description_edittext));
		this.updateButton = ((Button) findViewById(R.id.btn_update));
		this.deleteButton = ((Button) findViewById(R.id.btn_delete));
		// Expects a Note under the "Notes" extra. Its note text fills the editor, with the cursor at the
		// end.
		this.note = (Note) getIntent().getSerializableExtra("Notes");
		this.descriptionEdit.setText(this.note.note);
		this.descriptionEdit
				.setSelection(this.descriptionEdit.getText().length());
		this.updateButton.setOnClickListener(this);
		this.deleteButton.setOnClickListener(this);
	}

	/**
	 * Coming back to this screen after it was stopped, for example on return from PersonalNotes,
	 * closes it instead of showing the editor again.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		finish();
	}
}
