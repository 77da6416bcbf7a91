/*
 * Mutable holder whose constructor takes every column in a fixed order: id, title, checkTime,
 * time, the seven days from Saturday to Friday, then timeMillis. ReminderDbHelper.getAllReminders
 * builds rows in that order, and addReminder reads the fields back by name and leaves out id, so
 * the id is ignored on insert.
 */
package android.support.v7;

/**
 * One row of REMINDERDATADB: a titled reminder, its due date and time, its weekdays ("0" when not
 * set) and its time in milliseconds.
 */
public final class Reminder {
    public int id;
    public String title;
    public String checkTime;
    public String time;
    public String saturday;
    public String sunday;
    public String monday;
    public String tuesday;
    public String wednesday;
    public String thursday;
    public String friday;
    public long timeMillis;

    public Reminder(int id, String title, String checkTime, String time, String saturday, String sunday,
                    String monday, String tuesday, String wednesday, String thursday, String friday,
                    long timeMillis) {
        this.id = id;
        this.title = title;
        this.checkTime = checkTime;
        this.time = time;
        this.saturday = saturday;
        this.sunday = sunday;
        this.monday = monday;
        this.tuesday = tuesday;
        this.wednesday = wednesday;
        this.thursday = thursday;
        this.friday = friday;
        this.timeMillis = timeMillis;
    }
}
