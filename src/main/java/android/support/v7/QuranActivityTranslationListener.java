/*
 * Dialog button handler made only through create(); unlike QuranActivityDismissListener it leaves
 * the settings' prompt flag alone and launches another screen instead.
 */
package android.support.v7;

import android.content.DialogInterface;
import android.content.Intent;

import com.garvalix.labs.albayan.ui.QuranActivity;
import com.garvalix.labs.albayan.ui.TranslationManagerActivity;

/**
 * Closes QuranActivity's dialog, drops its reference to it and opens TranslationManagerActivity
 * with the activity as context.
 */
public final class QuranActivityTranslationListener implements DialogInterface.OnClickListener {
  private final QuranActivity main;

  private QuranActivityTranslationListener(QuranActivity main) {
    this.main = main;
  }

  public static DialogInterface.OnClickListener create(QuranActivity activity) {
    return new QuranActivityTranslationListener(activity);
  }

  @Override
  public final void onClick(final DialogInterface dialog, int which) {
    dialog.dismiss();
    main.dialog = null;
    // Because the activity is the Intent's context, the new screen starts in the activity's own
    // task with no extra flags.
    final Intent intent = new Intent(main, TranslationManagerActivity.class);
    main.startActivity(intent);
  }
}
