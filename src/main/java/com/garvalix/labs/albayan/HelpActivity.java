package com.garvalix.labs.albayan;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

import com.garvalix.labs.albayan.ui.QuranActionBarActivity;

public class HelpActivity extends QuranActionBarActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		
		TextView helpText = (TextView)findViewById(R.id.txtHelp);
		// The help string is parsed as HTML so its markup renders as styled text.
		helpText.setText(Html.fromHtml(getString(R.string.help)));
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int itemId = item.getItemId();
		boolean handled = false;
		// Other items than Up return false so they stay unhandled here.
		if (itemId == android.R.id.home)
		{
			finish(); // finish the activity and remove from stack
			handled = true;
		}
		
		return handled;
	}
}
