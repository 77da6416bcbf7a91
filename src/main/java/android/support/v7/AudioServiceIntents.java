/*
 * Builds an explicit Intent addressed to AudioService, with the caller's action set on it; nothing
 * is started here.
 */
package android.support.v7;

import android.content.Context;
import android.content.Intent;

import com.garvalix.labs.albayan.service.AudioService;

/**
 * Intents for the app's audio service.
 */
public final class AudioServiceIntents
{
  public static Intent create(Context context, String action)
  {
    Intent intent = new Intent(context, AudioService.class);
    intent.setAction(action);
    return intent;
  }
}
