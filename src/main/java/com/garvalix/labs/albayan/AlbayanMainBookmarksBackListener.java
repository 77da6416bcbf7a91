/*
 * Handles a back click from Albayan_Main's bookmarks pane: it hides the pane, shows the main
 * layout and resets the bookmarks menu item's look. It does this by changing the activity's view
 * fields directly.
 */
package com.garvalix.labs.albayan;

import android.view.View;

final class AlbayanMainBookmarksBackListener implements View.OnClickListener
{
	final Albayan_Main activity;
	
	AlbayanMainBookmarksBackListener(Albayan_Main main)
	{
	  activity = main;
	}

	@Override
	public final void onClick(View view)
	{
	  // The click acts only while bookmarks show, and swaps back to the main layout.
	  if (activity.bookmarkLayout.getVisibility() == View.VISIBLE)
	  {
		  activity.bookmarkLayout.setVisibility(View.GONE);
		  activity.mainLayout.setVisibility(View.VISIBLE);
		  
		  // Undoes the bookmarks item's highlight by clearing its background and restoring the
		  // drawer text color.
		  activity.bookmarksMenuItem.setBackgroundResource(android.R.color.transparent);
		  activity.bookmarksMenuItem.setTextColor(activity.getResources().getColor(R.color.drawer_text_color));
	      activity.bookmarkLine.setVisibility(View.VISIBLE);
	  }
	}
}
