/*
 * Follows a reminder from creation to firing. ReminderActivity's add icon opens ReminderPopup,
 * whose save writes a row through ReminderDbHelper and schedules an alarm whose pending intent
 * targets MyNewIntentService. That service posts a notification, vibrates and tells an open
 * reminder list, with ReminderAdapter.appContext cleared in one test to act as if no list was ever
 * opened. State is read back through fresh helpers and Robolectric shadows of the alarm,
 * notification and vibrator services. The list is laid out by hand so its rows can be reached.
 */
package com.garvalix.labs.albayan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.SystemClock;
import android.os.Vibrator;
import android.support.v7.Reminder;
import android.support.v7.ReminderAdapter;
import android.support.v7.ReminderDbHelper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/** Reminders, from ReminderActivity: adding one with its alarm, the alarm's notification, the list and deleting. */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

    /**
     * A fresh helper per call, closed after reading, so the result reflects what the screens
     * wrote.
     */
    private static List<Reminder> reminders() {
        ReminderDbHelper helper = new ReminderDbHelper(RuntimeEnvironment.getApplication());
        List<Reminder> all = helper.getAllReminders();
        helper.close();
        return all;
    }

    /**
     * Measuring and laying out the ListView makes it create its rows; before that getChildAt(0)
     * returns null.
     */
    private static View firstRow(ReminderActivity screen) {
        ListView list = screen.findViewById(R.id.reminder_lv);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list.getChildAt(0);
    }

    /**
     * Writes a reminder directly, without the popup, with the given title, display string and
     * trigger millis. The other fields take fixed values.
     */
    private static void save(String title, String datetime, long millis) {
        ReminderDbHelper helper = new ReminderDbHelper(RuntimeEnvironment.getApplication());
        helper.addReminder(new Reminder(0, title, "09:30", datetime, "0", "0", "0", "0", "0", "0", "Fri", millis));
        helper.close();
    }

    @Test
    public void addIconOpensThePopupWhichSavesTheReminderAndSetsItsAlarm() {
        ReminderActivity screen = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        // With no reminders stored, the empty view is visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emptyElement).getVisibility());
        screen.findViewById(R.id.add_icon).performClick();
        ReminderPopup popup = Robolectric.buildActivity(ReminderPopup.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        ((EditText) popup.findViewById(R.id.reminder_title_et)).setText("Read Al-Kahf");
        ((DatePicker) popup.findViewById(R.id.reminder_date)).updateDate(2030, Calendar.JANUARY, 4);
        ((TimePicker) popup.findViewById(R.id.reminder_time)).setCurrentHour(21);
        ((TimePicker) popup.findViewById(R.id.reminder_time)).setCurrentMinute(5);
        // Friday is toggled on, so the saved row holds Fri in friday and 0 for days left off, as
        // the string check below reads.
        popup.findViewById(R.id.day_fri).performClick();
        popup.findViewById(R.id.reminder_save).performClick();

        // The trigger millis are turned back into calendar fields in the default time zone.
        // Calendar months are zero-based, so January reads as 0.
        Reminder saved = reminders().get(0);
        Calendar when = Calendar.getInstance();
        when.setTimeInMillis(saved.timeMillis);
        assertEquals("2030-0-4 21:05", when.get(Calendar.YEAR) + "-" + when.get(Calendar.MONTH) + "-" + when.get(Calendar.DAY_OF_MONTH)
                + " " + when.get(Calendar.HOUR_OF_DAY) + ":" + String.format("%02d", when.get(Calendar.MINUTE)));
        // checkTime holds the 24-hour form, 21:05, while time holds a day-first date with 12-hour
        // time, 09:05 PM, which the list shows after Due.
        assertEquals("Read Al-Kahf|21:05|04-01-2030 09:05 PM|0|Fri", saved.title + "|" + saved.checkTime + "|" + saved.time + "|" + saved.saturday + "|" + saved.friday);

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) popup.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The alarm fires at exactly the stored trigger time. Its pending intent targets
        // MyNewIntentService and carries the title as finalTitle.
        assertEquals(saved.timeMillis, alarm.triggerAtTime);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(MyNewIntentService.class.getName(), fired.getComponent().getClassName());
        assertEquals("Read Al-Kahf", fired.getStringExtra("finalTitle"));

        // Saving starts ReminderActivity again, and a screen rebuilt from that intent shows the
        // new row.
        ReminderActivity back = Robolectric.buildActivity(ReminderActivity.class, shadowOf(popup).getNextStartedActivity()).setup().get();
        assertEquals("[Read Al-Kahf, Due 04-01-2030 09:05 PM]", AppLauncher.visibleTexts(firstRow(back)).toString());
    }

    @Test
    public void twoRemindersAtTheSameMinuteEachGetTheirOwnAlarm() {
        for (String title : new String[] {"Read Al-Kahf", "Read Ya-Seen"}) {
            ReminderPopup popup = Robolectric.buildActivity(ReminderPopup.class).setup().get();
            ((EditText) popup.findViewById(R.id.reminder_title_et)).setText(title);
            ((DatePicker) popup.findViewById(R.id.reminder_date)).updateDate(2030, Calendar.JANUARY, 4);
            ((TimePicker) popup.findViewById(R.id.reminder_time)).setCurrentHour(21);
            ((TimePicker) popup.findViewById(R.id.reminder_time)).setCurrentMinute(5);
            popup.findViewById(R.id.reminder_save).performClick();
        }
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        // Both alarms stay scheduled at the same trigger time. AlarmManager replaces an alarm
        // whose PendingIntent matches a new one, so the two pending intents must differ.
        assertEquals(2, alarms.size());
        assertEquals(alarms.get(0).triggerAtTime, alarms.get(1).triggerAtTime);
    }

    @Test
    public void passedRemindersAreShownInRed() {
        // A trigger time of 1 millisecond is long past, so the row's detail text takes the red
        // colour.
        save("Past", "01-01-1970 00:00 AM", 1L);
        ReminderActivity screen = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        assertEquals(screen.getResources().getColor(R.color.red_color), ((TextView) firstRow(screen).findViewById(R.id.reminder_detail_tv)).getCurrentTextColor());
    }

    @Test
    public void alarmPostsTheNotificationVibratesAndTellsAnOpenList() {
        // First as in a process where no reminder list was ever opened.
        ReminderAdapter.appContext = null;
        // appContext is null at this point, so the service must notify and vibrate without a list
        // to tell.
        MyNewIntentService service = Robolectric.buildService(MyNewIntentService.class).create().get();
        service.onHandleIntent(new Intent().putExtra("finalTitle", "Read Al-Kahf"));
        Notification notification = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Read Al-Kahf", shadowOf(notification).getContentTitle().toString());
        assertEquals(ReminderActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // The vibration lasts 2000 ms.
        assertEquals(2000L, shadowOf((Vibrator) service.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        // The list is told after it was paused and resumed, as when the add popup was open.
        ReminderActivity screen = Robolectric.buildActivity(ReminderActivity.class).setup().pause().resume().get();
        // The one-element array lets the anonymous observer record the call, because a captured
        // local must be effectively final.
        final boolean[] told = {false};
        ((ListView) screen.findViewById(R.id.reminder_lv)).getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                told[0] = true;
            }
        });
        service.onHandleIntent(new Intent().putExtra("finalTitle", "Read Al-Kahf"));
        // Idling delivers any change notice posted to the main thread before the flag is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(told[0]);
    }

    @Test
    public void swipeRevealsDeleteWhichAsksAndRemovesOnlyOnOk() {
        save("Read Al-Kahf", "04-01-2030 09:05 PM", 1893787500000L);
        ReminderActivity screen = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        View row = firstRow(screen);
        // Child 1 of the row is the view whose horizontal translation the swipe changes.
        View main = ((android.view.ViewGroup) row).getChildAt(1);
        long now = SystemClock.uptimeMillis();
        // A leftward drag from x 900 to x 200 over 20 ms, at a fixed y, moves that view left and
        // reveals the delete layout.
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 900, 20, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 500, 20, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 200, 20, 0));
        assertTrue(main.getTranslationX() < 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.delete_layout).getVisibility());

        row.findViewById(R.id.delete_layout).performClick();
        // Cancel in the confirmation returns the row's translation to 0 and keeps the reminder. OK
        // removes it from both the database and the adapter.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
        assertEquals(0f, main.getTranslationX(), 0f);
        assertEquals(1, reminders().size());

        row.findViewById(R.id.delete_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        assertTrue(reminders().isEmpty());
        assertEquals(0, ((ListView) screen.findViewById(R.id.reminder_lv)).getAdapter().getCount());
    }
}
