/*
 * Dismisses ReminderActivity's dialog, clears the activity's alertDialog field, and sets the
 * translation prompt pending flag to false through its preferences. The constructor is private, so
 * instances are made through create.
 */
package android.support.v7;

import android.content.DialogInterface;

import com.garvalix.labs.albayan.ReminderActivity;

public final class ReminderDismissListener implements DialogInterface.OnClickListener {
    private final ReminderActivity activity;

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.alertDialog = null;
        activity.preferences.setTranslationPromptPending(false);
    }

    private ReminderDismissListener(ReminderActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(ReminderActivity activity) {
        return new ReminderDismissListener(activity);
    }
}
