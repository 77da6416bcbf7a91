/*
 * Handles each delivered intent by announcing its finalTitle extra in three ways: an in-process
 * broadcast, a notification with the default sound that opens ReminderActivity, and a two-second
 * vibration. IntentService runs onHandleIntent on a worker thread, one intent at a time.
 */
package com.garvalix.labs.albayan;

import android.app.IntentService;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.LocalBroadcastManager;

public class MyNewIntentService extends IntentService {
	/**
	 * Every notification uses this same id, so a new one replaces the one still shown.
	 */
	private static final int NOTIFICATION_ID = 1;

	public MyNewIntentService() {
		super("MyNewIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Intent alertIntentBroadcast = new Intent("com.example.edesign.albayan");
		alertIntentBroadcast.putExtra("title", intent.getStringExtra("finalTitle"));
		alertIntentBroadcast.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
		
		LocalBroadcastManager.getInstance(this).sendBroadcast(alertIntentBroadcast);
		Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		Notification.Builder builder = new Notification.Builder(this);
		builder.setContentTitle(intent.getStringExtra("finalTitle"));
		builder.setSmallIcon(R.drawable.app_icon);
		builder.setSound(soundUri);
		Intent reminderIntent = new Intent(this, ReminderActivity.class);
		reminderIntent.putExtra("title", intent.getStringExtra("finalTitle"));
		// Request code 2 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
		// title extra, so tapping the notification opens the latest title.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 2, reminderIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setContentIntent(pendingIntent);
		Notification notification = builder.build();
		NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, notification);
		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(2000L);
	}
}
