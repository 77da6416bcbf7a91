/*
 * Mutable holder for a memorizing task with two constructors: the full one delegates to the
 * shorter one and then sets id and repeatVerse itself. The shorter one sets every other field, so
 * a task built through it keeps id and repeatVerse at 0. The display strings and the int positions
 * sit side by side, and nothing here checks that they agree.
 */
package android.support.v7;

/**
 * One row of SURAHMEMODB: a sura memorizing task. The strings are the shown values, the ints the
 * 1-based sura and ayah numbers and the repeat positions; readCorrect is "Yes" once memorized and
 * record is the recording's path (empty when none).
 */
public final class SurahMemo
{
  public int id;
  public String fromSurah;
  public String fromVerse;
  public String toSurah;
  public String toVerse;
  public String repeatEachVerse;
  public String repeatAllVerses;
  public String fromTime;
  public String toTime;
  public int startSura;
  public int startAyah;
  public int endSura;
  public int endAyah;
  /**
   * Each-verse repeat count; only the full constructor sets it.
   */
  public int repeatVerse;
  public int repeatRange;
  public String readCorrect;
  public String record;
  public String saturday;
  public String sunday;
  public String monday;
  public String tuesday;
  public String wednesday;
  public String thursday;
  public String friday;

  public SurahMemo(int id, String fromSurah, String fromVerse, String toSurah, String toVerse, String repeatEachVerse, String repeatAllVerses, String fromTime, String toTime, int startSura, int startAyah, int endSura, int endAyah, int repeatVerse, int repeatRange, String readCorrect, String record, String saturday, String sunday, String monday, String tuesday, String wednesday, String thursday, String friday)
  {
    // The delegated call omits id and repeatVerse, which are assigned after it returns. The
    // arguments must follow the shorter constructor's order exactly: most of them share the types
    // String or int, so a swap still compiles.
    this(fromSurah, fromVerse, toSurah, toVerse, repeatEachVerse, repeatAllVerses, fromTime, toTime, startSura, startAyah, endSura, endAyah, repeatRange, readCorrect, record, saturday, sunday, monday, tuesday, wednesday, thursday, friday);
    this.id = id;
    this.repeatVerse = repeatVerse;
  }

  /** A new task (no id yet); the dialog that makes it chooses no each-verse repeat, so repeatVerse stays 0. */
  public SurahMemo(String fromSurah, String fromVerse, String toSurah, String toVerse, String repeatEachVerse, String repeatAllVerses, String fromTime, String toTime, int startSura, int startAyah, int endSura, int endAyah, int repeatRange, String readCorrect, String record, String saturday, String sunday, String monday, String tuesday, String wednesday, String thursday, String friday)
  {
    this.fromSurah = fromSurah;
    this.fromVerse = fromVerse;
    this.toSurah = toSurah;
    this.toVerse = toVerse;
    this.repeatEachVerse = repeatEachVerse;
    this.repeatAllVerses = repeatAllVerses;
    this.fromTime = fromTime;
    this.toTime = toTime;
    this.startSura = startSura;
    this.startAyah = startAyah;
    this.endSura = endSura;
    this.endAyah = endAyah;
    this.repeatRange = repeatRange;
    this.readCorrect = readCorrect;
    this.record = record;
    this.saturday = saturday;
    this.sunday = sunday;
    this.monday = monday;
    this.tuesday = tuesday;
    this.wednesday = wednesday;
    this.thursday = thursday;
    this.friday = friday;
  }
}
