/*
 * RxJava consumer that passes an emitted page number to the listing's openPage; it mirrors
 * QuranActivityIndexListener for the memorizing listing screen.
 */
package android.support.v7;

import com.garvalix.labs.albayan.SuraQuranMemorizing.SurahListing;
import io.reactivex.functions.Consumer;

public final class SurahListingIndexListener
  implements Consumer
{
  /**
   * Screen that receives the page chosen through this callback.
   */
  private final SurahListing listing;
  
  public SurahListingIndexListener(SurahListing listing)
  {
    this.listing = listing;
  }
  
  /**
   * The value must be an Integer: another type throws ClassCastException, and null fails on
   * unboxing.
   */
  @Override
  public final void accept(Object value)
  {
    Integer page = (Integer) value;
    // -1 falls back to page 1
    listing.openPage(page.intValue() == -1 ? 1 : page.intValue());
  }
}
