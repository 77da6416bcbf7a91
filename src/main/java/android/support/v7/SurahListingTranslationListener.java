/*
 * Button handler made only through create(); on click it uses the stored SurahListing both as the
 * Intent's context and as the activity that starts TranslationManagerActivity. It mirrors
 * QuranActivityTranslationListener, and unlike SurahListingDismissListener it leaves the
 * preference flag unchanged.
 */
package android.support.v7;

import android.content.DialogInterface;
import android.content.Intent;

import com.garvalix.labs.albayan.SuraQuranMemorizing.SurahListing;
import com.garvalix.labs.albayan.ui.TranslationManagerActivity;

public final class SurahListingTranslationListener
  implements DialogInterface.OnClickListener
{
  private final SurahListing listing;
  
  private SurahListingTranslationListener(SurahListing listing)
  {
    this.listing = listing;
  }
  
  public static DialogInterface.OnClickListener create(SurahListing listing)
  {
    return new SurahListingTranslationListener(listing);
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Dismisses the dialog and clears the stored reference so the listing no longer holds a
    // dismissed dialog, then opens the translation manager screen.
    dialog.dismiss();
    listing.alertDialog = null;
    listing.startActivity(new Intent(listing, TranslationManagerActivity.class));
  }
}
