/*
 * Dialog button handler on MemorizingOption: dismisses the dialog, clears the activity's dialog
 * field and sets the translation prompt flag to false through its preferences.
 */
package android.support.v7;

import android.content.DialogInterface;

import com.garvalix.labs.albayan.MemorizingOption;

public final class MemorizingOptionDismissListener implements DialogInterface.OnClickListener {
  private final MemorizingOption main;

  private MemorizingOptionDismissListener(MemorizingOption main) {
    this.main = main;
  }

  public static DialogInterface.OnClickListener create(MemorizingOption activity) {
    return new MemorizingOptionDismissListener(activity);
  }

  @Override
  public final void onClick(final DialogInterface dialog, int which) {
    dialog.dismiss();
    main.dialog = null;
    main.preferences.setTranslationPromptPending(false);
  }
}
