/*
 * Dialog button handler for PersonalNotes. It dismisses the dialog, clears the activity's dialog
 * field so that field no longer points to a closed dialog, and starts TranslationManagerActivity
 * with PersonalNotes as the context. Unlike DismissClickListener, it leaves the translation prompt
 * flag unchanged.
 */
package android.support.v7;

import android.content.DialogInterface;
import android.content.Intent;

import com.garvalix.labs.albayan.PersonalNotes;
import com.garvalix.labs.albayan.ui.TranslationManagerActivity;

public final class TranslationManagerClickListener implements DialogInterface.OnClickListener {
    private final PersonalNotes notes;

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        notes.dialog = null;
        notes.startActivity(new Intent(notes, TranslationManagerActivity.class));
    }

    private TranslationManagerClickListener(PersonalNotes notes) {
        this.notes = notes;
    }

    public static DialogInterface.OnClickListener createTranslationManagerListener(PersonalNotes notes) {
        return new TranslationManagerClickListener(notes);
    }
}
