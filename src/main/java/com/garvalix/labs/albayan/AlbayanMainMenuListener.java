/*
 * Opens the main screen's drawer on click; the activity reference is fixed at construction, and
 * the clicked view itself is never read.
 */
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
	 // Passes drawerContent to drawerLayout.openDrawer. AlbayanMainBookmarksMenuListener does the same.
	 activity.drawerLayout.openDrawer(activity.drawerContent);
 }
}
