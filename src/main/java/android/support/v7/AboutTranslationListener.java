/*
 * Button handler for About's dialog that sends the user on to the translation manager; instances
 * come only from create, because the constructor is private.
 */
package android.support.v7;

import android.content.DialogInterface;
import android.content.Intent;

import com.garvalix.labs.albayan.About;
import com.garvalix.labs.albayan.ui.TranslationManagerActivity;

/**
 * Closes About's dialog, drops its reference to it and opens TranslationManagerActivity
 * with the activity as context.
 */
public final class AboutTranslationListener implements DialogInterface.OnClickListener {
  private final About main;

  private AboutTranslationListener(About main) {
    this.main = main;
  }

  public static DialogInterface.OnClickListener create(About activity) {
    return new AboutTranslationListener(activity);
  }

  @Override
  public final void onClick(final DialogInterface dialog, int which) {
    dialog.dismiss();
    main.dialog = null;
    // The activity itself is the Intent's context, so the new screen starts in About's task
    // without needing FLAG_ACTIVITY_NEW_TASK.
    final Intent intent = new Intent(main, TranslationManagerActivity.class);
    main.startActivity(intent);
  }
}
