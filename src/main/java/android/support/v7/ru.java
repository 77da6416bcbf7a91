package android.support.v7;

import android.content.Context;

import com.garvalix.labs.albayan.R;

/**
 * Quran metadata: the page each sura and juz starts on (604 pages), the ayah count of each sura,
 * and the sura names.
 */
public final class ru
{
  /** First page of each sura, sura 1 at index 0. */
  public static final int[] a = {
      1, 2, 50, 77, 106, 128, 151, 177, 187, 208, 221, 235, 249, 255, 262,
      267, 282, 293, 305, 312, 322, 332, 342, 350, 359, 367, 377, 385, 396, 404,
      411, 415, 418, 428, 434, 440, 446, 453, 458, 467, 477, 483, 489, 496, 499,
      502, 507, 511, 515, 518, 520, 523, 526, 528, 531, 534, 537, 542, 545, 549,
      551, 553, 554, 556, 558, 560, 562, 564, 566, 568, 570, 572, 574, 575, 577,
      578, 580, 582, 583, 585, 586, 587, 587, 589, 590, 591, 591, 592, 593, 594,
      595, 595, 596, 596, 597, 597, 598, 598, 599, 599, 600, 600, 601, 601, 601,
      602, 602, 602, 603, 603, 603, 604, 604, 604
  };

  /** First page of each juz, juz 1 at index 0. */
  public static final int[] d = {
      1, 22, 42, 62, 82, 102, 121, 142, 162, 182, 201, 222, 242, 262, 282,
      302, 322, 342, 362, 382, 402, 422, 442, 462, 482, 502, 522, 542, 562, 582
  };

  private static final int[] AYAH_COUNTS = {
      7, 286, 200, 176, 120, 165, 206, 75, 129, 109, 123, 111, 43, 52, 99,
      128, 111, 110, 98, 135, 112, 78, 118, 64, 77, 227, 93, 88, 69, 60,
      34, 30, 73, 54, 45, 83, 182, 88, 75, 85, 54, 53, 89, 59, 37,
      35, 38, 29, 18, 45, 60, 49, 62, 55, 78, 96, 29, 22, 24, 13,
      14, 11, 11, 18, 12, 12, 30, 52, 52, 44, 28, 28, 20, 56, 40,
      31, 50, 40, 46, 42, 29, 19, 36, 25, 22, 17, 19, 26, 30, 20,
      15, 21, 11, 8, 8, 19, 5, 8, 8, 11, 11, 8, 3, 9, 5,
      4, 7, 3, 6, 3, 5, 4, 5, 6
  };

  /** The number of ayahs in the sura (1 to 114). */
  public static int g(int sura)
  {
    return AYAH_COUNTS[sura - 1];
  }

  /**
   * The page of a verse. No per-page verse table ships, so the page is placed by the ayah's share
   * of its sura, from the sura's first page to the page before the next sura starts.
   */
  public static int getVersePage(int sura, int ayah)
  {
    int start = a[sura - 1];
    int end = sura == 114 ? 604 : Math.max(start, a[sura] - 1);
    int count = g(sura);
    int clamped = Math.max(1, Math.min(ayah, count));
    return start + (clamped - 1) * (end - start + 1) / count;
  }

  /** The sura's name; no sura-name translations ship, so withTranslation adds nothing. */
  public static String a(Context context, int sura, boolean withTranslation)
  {
    return context.getResources().getStringArray(R.array.sura_names_listting)[sura - 1];
  }

  /** The sura's details line: its number of ayahs. */
  public static String f(Context context, int sura)
  {
    return context.getString(R.string.sura_metadata, g(sura));
  }
}
