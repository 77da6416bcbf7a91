/*
 * Dialog button handler made only through create(), which keeps the activity; onClick writes
 * directly into that activity's public dialog and settings fields and returns nothing.
 */
package android.support.v7;

import android.content.DialogInterface;

import com.garvalix.labs.albayan.ui.QuranActivity;

/**
 * Closes QuranActivity's dialog, drops its reference to it and marks the translation prompt as no longer
 * pending.
 */
public final class QuranActivityDismissListener implements DialogInterface.OnClickListener {
  private final QuranActivity owner;

  private QuranActivityDismissListener(QuranActivity owner) {
    this.owner = owner;
  }

  public static DialogInterface.OnClickListener create(QuranActivity activity) {
    return new QuranActivityDismissListener(activity);
  }

  @Override
  public final void onClick(final DialogInterface dialog, int which) {
    dialog.dismiss();
    owner.dialog = null;
    owner.settings.setTranslationPromptPending(false);
  }
}
