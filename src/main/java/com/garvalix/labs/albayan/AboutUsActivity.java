/*
 * Shows an about screen: a toolbar titled with the about menu string acts as the support action
 * bar with an Up arrow, an AboutFragment fills the content container, and pressing Up finishes the
 * activity.
 */
package com.garvalix.labs.albayan;

import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.support.v7.AboutFragment;
import android.view.MenuItem;

import com.garvalix.labs.albayan.ui.QuranActionBarActivity;

public class AboutUsActivity extends QuranActionBarActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us);
		
		Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
		toolbar.setTitle(R.string.menu_about);
		setSupportActionBar(toolbar);
		
		ActionBar supportActionBar = getSupportActionBar();
		if (supportActionBar != null) {
			supportActionBar.setDisplayHomeAsUpEnabled(true);
		}
		
		FragmentManager fragmentManager = getFragmentManager();
		// After a configuration change the fragment manager restores the earlier fragment into
		// R.id.content, so a new AboutFragment is added only on first creation, which avoids
		// stacking a duplicate.
		if (fragmentManager.findFragmentById(R.id.content) == null) {
			fragmentManager.beginTransaction().replace(R.id.content, new AboutFragment()).commit();
		}
	}
	
	  @Override
	  public boolean onOptionsItemSelected(MenuItem item)
	  {
	    int itemId = item.getItemId();
	    boolean handled = false;
	    // Other items than the Up button return false and are left to other handlers.
	    if (itemId == android.R.id.home)
	    {
	      finish();
	      handled = true;
	    }
	    return handled;
	  }
}
