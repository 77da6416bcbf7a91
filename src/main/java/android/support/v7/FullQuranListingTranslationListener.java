/*
 * Dialog button handler on FullQuranListing that closes the dialog, drops the activity's reference
 * to it and starts TranslationManagerActivity from that activity.
 */
package android.support.v7;

import android.content.DialogInterface;
import android.content.Intent;

import com.garvalix.labs.albayan.FullQuranMemorizing.FullQuranListing;
import com.garvalix.labs.albayan.ui.TranslationManagerActivity;

public final class FullQuranListingTranslationListener implements DialogInterface.OnClickListener {
  private final FullQuranListing main;

  private FullQuranListingTranslationListener(FullQuranListing main) {
    this.main = main;
  }

  public static DialogInterface.OnClickListener create(FullQuranListing activity) {
    return new FullQuranListingTranslationListener(activity);
  }

  @Override
  public final void onClick(final DialogInterface dialog, int which) {
    dialog.dismiss();
    // Clearing the field first leaves the activity without a reference to the dismissed dialog
    // while the new screen opens.
    main.dialog = null;
    final Intent intent = new Intent(main, TranslationManagerActivity.class);
    main.startActivity(intent);
  }
}
