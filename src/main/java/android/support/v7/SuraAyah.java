/*
 * Immutable verse position with a strict ordering test: isBefore compares sura first, then ayah,
 * so 2:5 is before 2:10 and before 3:1 but not before itself.
 */
package android.support.v7;

/**
 * A verse position: sura and ayah.
 */
public final class SuraAyah
{
  public final int sura;
  public final int ayah;

  public SuraAyah(int sura, int ayah)
  {
    this.sura = sura;
    this.ayah = ayah;
  }

  public final boolean isBefore(SuraAyah other)
  {
    return sura < other.sura || (sura == other.sura && ayah < other.ayah);
  }
}
