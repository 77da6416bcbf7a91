/*
 * Handles start requests for a service that only ever stops: a request carrying ACTION_STOP ends
 * it, any other request leaves it running, and it accepts no binding.
 */
package com.garvalix.labs.albayan.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The audio service that the screens stop when they come to the front; nothing plays through it
 * yet, so a STOP request stops the service itself.
 */
public class AudioService extends Service {
    public static final String ACTION_STOP = "com.garvalix.labs.androidquran.action.STOP";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_STOP.equals(intent.getAction())) {
            stopSelf();
        }
        // Not sticky, so the system does not restart it with a null intent after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
