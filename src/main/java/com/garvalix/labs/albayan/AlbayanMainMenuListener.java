package com.garvalix.labs.albayan;

import android.view.View;

final class AlbayanMainMenuListener
 implements View.OnClickListener
{
 final Albayan_Main activity;

 AlbayanMainMenuListener(Albayan_Main main)
 {
   activity = main;
 }

 
 @Override
 public final void onClick(View view)
 {
	 // Passes drawerContent to drawerLayout.e. Albayan_Main$7 does the same.
	 activity.drawerLayout.openDrawer(activity.drawerContent);
 }
}
