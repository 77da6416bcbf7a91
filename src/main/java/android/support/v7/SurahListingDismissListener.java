/*
 * Counterpart of QuranActivityDismissListener for the memorizing listing screen: it keeps the
 * SurahListing given to create() and, when clicked, writes into that screen's alertDialog and
 * preferences fields.
 */
package android.support.v7;

import android.content.DialogInterface;

import com.garvalix.labs.albayan.SuraQuranMemorizing.SurahListing;

public final class SurahListingDismissListener
  implements DialogInterface.OnClickListener
{
  private final SurahListing listing;
  
  private SurahListingDismissListener(SurahListing listing)
  {
    this.listing = listing;
  }
  
  public static DialogInterface.OnClickListener create(SurahListing listing)
  {
    return new SurahListingDismissListener(listing);
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Same dismissal as the other button, but passes false to the preferences instead of opening a
    // screen.
    dialog.dismiss();
    listing.alertDialog = null;
    listing.preferences.setTranslationPromptPending(false);
  }
}
