/*
 * Dialog button handler on FullQuranListing: dismisses the dialog, clears the activity's dialog
 * field and sets the translation prompt flag off through its settings object rather than
 * preferences.
 */
package android.support.v7;

import android.content.DialogInterface;

import com.garvalix.labs.albayan.FullQuranMemorizing.FullQuranListing;

public final class FullQuranListingDismissListener implements DialogInterface.OnClickListener {
  private final FullQuranListing main;

  private FullQuranListingDismissListener(FullQuranListing main) {
    this.main = main;
  }

  public static DialogInterface.OnClickListener create(FullQuranListing activity) {
    return new FullQuranListingDismissListener(activity);
  }

  @Override
  public final void onClick(final DialogInterface dialog, int which) {
    dialog.dismiss();
    main.dialog = null;
    main.settings.setTranslationPromptPending(false);
  }
}
