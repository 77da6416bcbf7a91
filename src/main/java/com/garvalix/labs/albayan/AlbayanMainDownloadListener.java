/*
 * Gives a clicked control a message instead of an action: the stored Albayan_Main is the dialog's
 * context and the source of both its strings, which are looked up again on every click.
 */
package com.garvalix.labs.albayan;

import android.support.v7.app.AlertDialog;
import android.view.View;

final class AlbayanMainDownloadListener
 implements View.OnClickListener
{
 final Albayan_Main activity;

 AlbayanMainDownloadListener(Albayan_Main main)
 {
   activity = main;
 }

 
 @Override
 public final void onClick(View view)
 {
	 // Builds an AlertDialog with the alert title and the feature-not-available message, then shows it.
	 // Nothing else happens.
	 new AlertDialog.Builder(activity)
	 .setTitle(activity.getResources().getString(R.string.alert))
	 .setMessage(activity.getResources().getString(R.string.feature_not_available))
	 .show();
 }
}
