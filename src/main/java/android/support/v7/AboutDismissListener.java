/*
 * Button handler for a dialog shown by About: closing the dialog also clears the activity's
 * reference to it and turns off the pending translation prompt in its preferences.
 */
package android.support.v7;

import android.content.DialogInterface;

import com.garvalix.labs.albayan.About;

public final class AboutDismissListener implements DialogInterface.OnClickListener {
  private final About owner;

  private AboutDismissListener(About owner) {
    this.owner = owner;
  }

  public static DialogInterface.OnClickListener create(About activity) {
    return new AboutDismissListener(activity);
  }

  @Override
  public final void onClick(final DialogInterface dialog, int which) {
    dialog.dismiss();
    owner.dialog = null;
    owner.preferences.setTranslationPromptPending(false);
  }
}
