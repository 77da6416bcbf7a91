/*
 * Value object whose fields are all final; building one costs a QuranMetadata page lookup, and a
 * null words list throws NullPointerException in the constructor.
 */
package android.support.v7;

import java.util.Collections;
import java.util.List;

// Stores data about verses of the Quran
public final class QuranVerse {
  public final int suraNumber;
  public final int ayahNumber;
  public final String text;
  public final List<String> words;
  public final int pageNumber;

  public QuranVerse(int suraNumber, int ayahNumber, String text,
      List<String> words) {
    this.suraNumber = suraNumber;
    this.ayahNumber = ayahNumber;
    this.text = text;
    // This is a read-only view; later changes to the passed list still show through.
    this.words = Collections.unmodifiableList(words);
    // Computed once when the object is built and never updated.
    this.pageNumber = QuranMetadata.getVersePage(suraNumber, ayahNumber);
  }
}
