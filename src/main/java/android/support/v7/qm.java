package android.support.v7;

import android.content.DialogInterface;
import android.content.Intent;

import com.garvalix.labs.albayan.SuraQuranMemorizing.SurahListing;
import com.garvalix.labs.albayan.ui.TranslationManagerActivity;

public final class qm
  implements DialogInterface.OnClickListener
{
  private final SurahListing a;
  
  private qm(SurahListing listing)
  {
    this.a = listing;
  }
  
  public static DialogInterface.OnClickListener a(SurahListing listing)
  {
    return new qm(listing);
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Dismisses the dialog and clears the stored reference so the listing no longer holds a
    // dismissed dialog, then opens the translation manager screen.
    SurahListing listing = this.a;
    dialog.dismiss();
    listing.alertDialog = null;
    listing.startActivity(new Intent(listing, TranslationManagerActivity.class));
  }
}
