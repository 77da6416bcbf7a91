/*
 * Dialog button handler on MemorizingOption that dismisses the dialog, clears the activity's
 * dialog field and launches TranslationManagerActivity from that activity.
 */
package android.support.v7;

import android.content.DialogInterface;
import android.content.Intent;

import com.garvalix.labs.albayan.MemorizingOption;
import com.garvalix.labs.albayan.ui.TranslationManagerActivity;

public final class MemorizingOptionTranslationListener implements DialogInterface.OnClickListener {
  private final MemorizingOption main;

  private MemorizingOptionTranslationListener(MemorizingOption main) {
    this.main = main;
  }

  public static DialogInterface.OnClickListener create(MemorizingOption activity) {
    return new MemorizingOptionTranslationListener(activity);
  }

  @Override
  public final void onClick(final DialogInterface dialog, int which) {
    dialog.dismiss();
    // Clearing the reference before starting the new screen leaves the activity pointing at no
    // dismissed dialog.
    main.dialog = null;
    final Intent intent = new Intent(main, TranslationManagerActivity.class);
    main.startActivity(intent);
  }
}
