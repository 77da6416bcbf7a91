package com.garvalix.labs.albayan;

import android.content.Intent;
import android.view.View;

final class Albayan_Main$5
  implements View.OnClickListener
{
  final Albayan_Main activity;

  Albayan_Main$5(Albayan_Main main)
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
