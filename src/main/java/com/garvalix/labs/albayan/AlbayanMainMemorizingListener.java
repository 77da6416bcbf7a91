/*
 * Launches the MemorizingOption screen from the main screen: the stored Albayan_Main is both the
 * Intent's context and the activity that starts it, and the clicked view is never read.
 */
package com.garvalix.labs.albayan;

import android.content.Intent;
import android.view.View;

final class AlbayanMainMemorizingListener
  implements View.OnClickListener
{
  final Albayan_Main activity;

  AlbayanMainMemorizingListener(Albayan_Main main)
  {
    activity = main;
  }

  
  @Override
  public final void onClick(View view)
  {
	  // Starts MemorizingOption on every click without extras.
	  Intent intent = new Intent(activity, MemorizingOption.class);
	  activity.startActivity(intent);
  }
}
