/*
 * On click, opens drawerContent through the stored Albayan_Main's drawerLayout; both fields are
 * read at click time, so they must be set before the first click.
 */
package com.garvalix.labs.albayan;

import android.view.View;

final class AlbayanMainBookmarksMenuListener
 implements View.OnClickListener
{
 final Albayan_Main activity;

 AlbayanMainBookmarksMenuListener(Albayan_Main main)
 {
   activity = main;
 }

 
 @Override
 public final void onClick(View view)
 {
	 // Same action as AlbayanMainMenuListener, bound to a different view.
	 activity.drawerLayout.openDrawer(activity.drawerContent);
 }
}
