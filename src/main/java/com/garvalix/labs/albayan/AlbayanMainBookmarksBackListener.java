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
	  // 0 is View.VISIBLE and 8 is View.GONE. The click acts only while bookmarks show, and swaps
	  // back to the main layout.
	  if (activity.bookmarkLayout.getVisibility() == 0)
	  {
		  activity.bookmarkLayout.setVisibility(8);
		  activity.mainLayout.setVisibility(0);
		  
		  activity.bookmarksMenuItem.setBackgroundResource(android.R.color.transparent);
		  activity.bookmarksMenuItem.setTextColor(activity.getResources().getColor(R.color.drawer_text_color));
	      activity.bookmarkLine.setVisibility(View.VISIBLE);
	  }
	}
}
