/*
 * Dismisses the dialog that PersonalNotes shows, clears the activity's reference to it, and turns
 * off the pending translation prompt flag through the notes' preferences. Instances come only from
 * createDismissListener, because the constructor is private.
 */
package android.support.v7;

import android.content.DialogInterface;

import com.garvalix.labs.albayan.PersonalNotes;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    private final PersonalNotes notes;

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        notes.dialog = null;
        notes.preferences.setTranslationPromptPending(false);
    }

    private DismissClickListener(PersonalNotes notes) {
        this.notes = notes;
    }

    public static DialogInterface.OnClickListener createDismissListener(PersonalNotes notes) {
        return new DismissClickListener(notes);
    }
}
