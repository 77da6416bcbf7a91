/*
 * Dagger members injector made through create(); injectMembers asks each Provider for a value and
 * assigns it to the listing's quranProvider and translationManager fields. Whether each call
 * yields a new object or a shared one depends on the Provider passed in.
 */
package android.support.v7;

import com.garvalix.labs.albayan.SuraQuranMemorizing.SurahListing;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the provider fields of a SurahListing from the two sources, fetching fresh values on every
 * injection.
 */
public final class SurahListingMembersInjector
  implements MembersInjector<SurahListing>
{
  private final Provider<SettingsStore> quranProviderSource;
  private final Provider<DataStore> translationManagerSource;
  
  private SurahListingMembersInjector(Provider<SettingsStore> quranProviderSource,
      Provider<DataStore> translationManagerSource)
  {
    // These asserts run only when assertions are enabled; otherwise a null source passes here and
    // fails later, during injection.
    assert (quranProviderSource != null);
    this.quranProviderSource = quranProviderSource;
    assert (translationManagerSource != null);
    this.translationManagerSource = translationManagerSource;
  }
  
  public static MembersInjector<SurahListing> create(Provider<SettingsStore> quranProviderSource,
      Provider<DataStore> translationManagerSource)
  {
    return new SurahListingMembersInjector(quranProviderSource, translationManagerSource);
  }
  
  @Override
  public final void injectMembers(SurahListing listing)
  {
    // A null target fails here with a descriptive message before either provider is asked.
    if (listing == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // quranProvider is filled first; if its provider throws, translationManager keeps its earlier
    // value.
    listing.quranProvider = this.quranProviderSource.get();
    listing.translationManager = this.translationManagerSource.get();
  }
}
