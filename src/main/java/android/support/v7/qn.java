package android.support.v7;

import android.content.DialogInterface;

import com.garvalix.labs.albayan.SuraQuranMemorizing.SurahListing;

public final class qn
  implements DialogInterface.OnClickListener
{
  private final SurahListing a;
  
  private qn(SurahListing listing)
  {
    this.a = listing;
  }
  
  public static DialogInterface.OnClickListener a(SurahListing listing)
  {
    return new qn(listing);
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Same dismissal as the other button, but passes false to the preferences instead of opening a
    // screen.
    SurahListing listing = this.a;
    dialog.dismiss();
    listing.alertDialog = null;
    listing.preferences.setTranslationPromptPending(false);
  }
}
