/*
 * Builds a progress dialog showing the loading string that back presses and outside touches can't
 * cancel; callers must show and dismiss it themselves.
 */
package android.support.v7;

import android.app.ProgressDialog;
import android.content.Context;

import com.garvalix.labs.albayan.R;

/**
 * The loading dialog.
 */
public final class LoadingDialog
{
  public static ProgressDialog create(Context context)
  {
    ProgressDialog dialog = new ProgressDialog(context);
    dialog.setMessage(context.getString(R.string.loading));
    dialog.setCancelable(false);
    return dialog;
  }
}
