/*
 * Plain holder for one full-Quran memorizing schedule row; all times and weekday values are kept
 * as strings exactly as given, and nothing here checks or parses them.
 */
package android.support.v7;

/**
 * One row of FULLSURAHMEMODB: a full-Quran memorizing schedule (from, to, total, and the
 * weekdays, empty when not set).
 */
public final class FullSurahMemo {
    public int id;
    public String fromTime;
    public String toTime;
    public String totalTime;
    public String saturday;
    public String sunday;
    public String monday;
    public String tuesday;
    public String wednesday;
    public String thursday;
    public String friday;

    public FullSurahMemo(int id, String fromTime, String toTime, String totalTime, String saturday,
                         String sunday, String monday, String tuesday, String wednesday,
                         String thursday, String friday) {
        // Delegates to the constructor below, which Java requires to come first, then sets the id,
        // so both constructors fill the same fields.
        this(fromTime, toTime, totalTime, saturday, sunday, monday, tuesday, wednesday, thursday, friday);
        this.id = id;
    }

    /**
     * Leaves id at its default 0 until the caller sets it.
     */
    public FullSurahMemo(String fromTime, String toTime, String totalTime, String saturday,
                         String sunday, String monday, String tuesday, String wednesday,
                         String thursday, String friday) {
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.totalTime = totalTime;
        this.saturday = saturday;
        this.sunday = sunday;
        this.monday = monday;
        this.tuesday = tuesday;
        this.wednesday = wednesday;
        this.thursday = thursday;
        this.friday = friday;
    }
}
