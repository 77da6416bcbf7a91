/*
 * Handles a button of a dialog on Albayan_Main by dismissing it, dropping the activity's dialog
 * reference and setting the translation prompt flag in its preferences to false.
 */
package android.support.v7;

import android.content.DialogInterface;

import com.garvalix.labs.albayan.Albayan_Main;

public final class AlbayanMainDismissListener implements DialogInterface.OnClickListener {
  private final Albayan_Main main;

  private AlbayanMainDismissListener(Albayan_Main main) {
    this.main = main;
  }

  public static DialogInterface.OnClickListener create(Albayan_Main activity) {
    return new AlbayanMainDismissListener(activity);
  }

  @Override
  public final void onClick(final DialogInterface dialog, int which) {
    dialog.dismiss();
    main.dialog = null;
    main.preferences.setTranslationPromptPending(false);
  }
}
