/*
 * Dialog button handler on Albayan_Main that closes the dialog, clears the activity's dialog field
 * and opens TranslationManagerActivity, with the activity itself as the launching context.
 */
package android.support.v7;

import android.content.DialogInterface;
import android.content.Intent;

import com.garvalix.labs.albayan.Albayan_Main;
import com.garvalix.labs.albayan.ui.TranslationManagerActivity;

public final class AlbayanMainTranslationListener implements DialogInterface.OnClickListener {
  private final Albayan_Main main;

  private AlbayanMainTranslationListener(Albayan_Main main) {
    this.main = main;
  }

  public static DialogInterface.OnClickListener create(Albayan_Main activity) {
    return new AlbayanMainTranslationListener(activity);
  }

  @Override
  public final void onClick(final DialogInterface dialog, int which) {
    dialog.dismiss();
    // Cleared before launching so the activity's field no longer points to the dismissed dialog.
    main.dialog = null;
    final Intent intent = new Intent(main, TranslationManagerActivity.class);
    main.startActivity(intent);
  }
}
