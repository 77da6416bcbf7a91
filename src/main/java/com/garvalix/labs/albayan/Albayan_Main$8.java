package com.garvalix.labs.albayan;

import android.support.v7.kp;
import android.view.View;

final class Albayan_Main$8
 implements View.OnClickListener
{
 final Albayan_Main activity;

 Albayan_Main$8(Albayan_Main main)
 {
   activity = main;
 }

 
 @Override
 public final void onClick(View view)
 {
	 // Builds a kp.a with the alert title and the feature-not-available message, then calls c.
	 // Nothing else happens.
	 new kp.a(activity)
	 .a(activity.getResources().getString(R.string.alert))
	 .b(activity.getResources().getString(R.string.feature_not_available))
	 .c();
 }
}
