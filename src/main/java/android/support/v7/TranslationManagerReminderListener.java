/*
 * Dialog button handler for ReminderActivity. It dismisses the dialog, sets alertDialog to null,
 * and then opens TranslationManagerActivity with an explicit intent. The prompt-pending flag stays
 * as it was, whereas ReminderDismissListener clears it.
 */
package android.support.v7;

import android.content.DialogInterface;
import android.content.Intent;

import com.garvalix.labs.albayan.ReminderActivity;
import com.garvalix.labs.albayan.ui.TranslationManagerActivity;

public final class TranslationManagerReminderListener implements DialogInterface.OnClickListener {
    private final ReminderActivity activity;

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.alertDialog = null;
        Intent intent = new Intent(activity, TranslationManagerActivity.class);
        activity.startActivity(intent);
    }

    private TranslationManagerReminderListener(ReminderActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(ReminderActivity activity) {
        return new TranslationManagerReminderListener(activity);
    }
}
