package android.support.v7;

import com.garvalix.labs.albayan.SuraQuranMemorizing.SurahListing;

/**
 * Fills the provider fields of a SurahListing from the two sources, fetching fresh values on every
 * injection.
 */
public final class qo
  implements abu
{
  private final aif<th> b;
  private final aif<vx> c;
  
  private qo(aif<th> quranProviderSource, aif<vx> translationManagerSource)
  {
    // These asserts run only when assertions are enabled; otherwise a null source passes here and
    // fails later, during injection.
    assert (quranProviderSource != null);
    this.b = quranProviderSource;
    assert (translationManagerSource != null);
    this.c = translationManagerSource;
  }
  
  public static abu<SurahListing> a(aif<th> quranProviderSource, aif<vx> translationManagerSource)
  {
    return new qo(quranProviderSource, translationManagerSource);
  }
  
  @Override
  public final void a(Object target)
  {
    SurahListing listing = (SurahListing) target;
    if (listing == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    listing.quranProvider = this.b.a();
    listing.translationManager = this.c.a();
  }
}
