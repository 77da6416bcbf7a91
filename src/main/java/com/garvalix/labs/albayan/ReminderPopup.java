/*
 * Collects a title, a date, a time and weekday choices from the reminder_popup layout, stores them
 * as a Reminder, and schedules one alarm for that moment. The save button is the only trigger. An
 * empty title stops with a toast before anything is stored or scheduled.
 */
package com.garvalix.labs.albayan;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.Reminder;
import android.support.v7.ReminderDbHelper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Adds a reminder: a title, a date and time, and weekdays. Saving stores it, sets an alarm that
 * starts MyNewIntentService with the title at that time, and returns to the reminder list.
 */
public class ReminderPopup extends Activity {
    /**
     * The order matters: index 0 is the Saturday box and index 6 the Friday box, and the Reminder
     * constructor receives days[0] to days[6] in this same order.
     */
    private static final int[] DAY_BOXES = {R.id.day_sat, R.id.day_sun, R.id.day_mon, R.id.day_tue,
            R.id.day_wed, R.id.day_thu, R.id.day_fri};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reminder_popup);
        findViewById(R.id.reminder_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
    }

    private void save() {
        String title = ((EditText) findViewById(R.id.reminder_title_et)).getText().toString().trim();
        if (title.isEmpty()) {
            Toast.makeText(this, R.string.reminder_title_missing, Toast.LENGTH_SHORT).show();
            return;
        }
        DatePicker date = (DatePicker) findViewById(R.id.reminder_date);
        TimePicker time = (TimePicker) findViewById(R.id.reminder_time);
        Calendar when = Calendar.getInstance();
        // Seconds are set to zero here and milliseconds on the next line, so the alarm fires at
        // the start of the chosen minute rather than at the seconds left over from
        // Calendar.getInstance.
        when.set(date.getYear(), date.getMonth(), date.getDayOfMonth(), time.getCurrentHour(), time.getCurrentMinute(), 0);
        when.set(Calendar.MILLISECOND, 0);

        String[] days = new String[DAY_BOXES.length];
        for (int i = 0; i < DAY_BOXES.length; i++) {
            CheckBox box = (CheckBox) findViewById(DAY_BOXES[i]);
            // An unchecked day is stored as "0" and a checked one as the box's visible label.
            days[i] = box.isChecked() ? box.getText().toString() : "0";
        }
        // One instant is kept three ways: as a 24-hour HH:mm string, as a 12-hour string with
        // AM/PM, and as epoch milliseconds. A time of 18:05 gives "18:05" and "06:05 PM".
        // Locale.US keeps the digits and AM/PM Latin whatever the app language is.
        Reminder reminder = new Reminder(0, title,
                new SimpleDateFormat("HH:mm", Locale.US).format(when.getTime()),
                new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.US).format(when.getTime()),
                days[0], days[1], days[2], days[3], days[4], days[5], days[6], when.getTimeInMillis());
        ReminderDbHelper helper = new ReminderDbHelper(this);
        long id = helper.addReminder(reminder);

        Intent alarm = new Intent(this, MyNewIntentService.class);
        alarm.putExtra("finalTitle", title);
        // The row id returned by addReminder is the request code, so each stored reminder gets its
        // own PendingIntent. FLAG_UPDATE_CURRENT only replaces the title extra if the same id
        // comes up again.
        PendingIntent operation = PendingIntent.getService(this, (int) id, alarm,
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP measures wall-clock time and wakes the device when the alarm is due.
        alarmManager.set(AlarmManager.RTC_WAKEUP, reminder.timeMillis, operation);
        // Back in a new ReminderActivity, which lists the reminders again.
        startActivity(new Intent(this, ReminderActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        // finish removes this form, so pressing Back from the list does not return to it.
        finish();
    }
}
