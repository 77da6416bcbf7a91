/*
 * Builds a screen with a right-hand drawer that lists titles from a string array, and replaces the
 * action bar with an inflated custom layout. onCreate wires everything in one pass. It builds
 * DrawerItem objects from the titles, gives them to a DrawerListAdapter, routes taps by list
 * position, and then installs the custom bar. The fields are set only in onCreate and are null
 * before it runs.
 */
package com.garvalix.labs.albayan;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.DrawerListAdapter;
import android.support.v7.DrawerItem;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Hosts a right-side list of drawer_items_list titles and a custom action bar. The menu and cross
 * buttons pass rightDrawer to drawerLayout.openDrawer and closeDrawer.
 */
public class BaseActivity extends Activity
{
	  public ListView drawerList;
	  public DrawerLayout drawerLayout;
	  private ImageView crossButton;
	  public String[] drawerTitles;
	  public ArrayList<DrawerItem> drawerItems;
	  RelativeLayout rightDrawer;
	  ImageView iconButton;
	  ImageView menuButton;

	  @Override
	  protected void onCreate(Bundle savedInstanceState)
	  {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_base);
	    this.drawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
	    this.crossButton = (ImageView)findViewById(R.id.cross_id);
	    this.drawerTitles = getResources().getStringArray(R.array.drawer_items_list);
	    this.rightDrawer = ((RelativeLayout)findViewById(R.id.rightDrawerView));
	    this.drawerList = ((ListView)findViewById(R.id.drawer));
	    this.drawerItems = new ArrayList<>();
	    this.drawerItems.clear();
	    
	    // The bound stops one short, so the last title in drawer_items_list gets no item: with
	    // five titles, items are built for indices 0 to 3 only.
	    for (int i = 0; i < this.drawerTitles.length - 1; i++)
	    {
	      DrawerItem item = new DrawerItem();
	      item.title = this.drawerTitles[i];
	      this.drawerItems.add(item);
	    }
	    
	    this.drawerList.setAdapter(new DrawerListAdapter(this, this.drawerItems));
	    this.drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener()
	    {
	      @Override
	      public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	      {
	        // Positions index drawerItems. Only position 0 acts, starting QuranDataActivity.
	        // Positions 1 to 11 are accepted and ignored, and any higher position shows a long
	        // toast (duration 1).
	        switch (position)
	        {
	        case 0:
	        	Intent intent = new Intent(BaseActivity.this, QuranDataActivity.class);
	        	startActivity(intent);
	        	break;
	        case 1:
	        case 2:
	        case 3:
	        case 4:
	        case 5:
	        case 6:
	        case 7:
	        case 8:
	        case 9:
	        case 10:
	        case 11:
	          break;
	        default:
	          Toast.makeText(BaseActivity.this, "Sorry, did I miss something?", 1).show();
	          break;
	        }
	      }
	    });
	    
	    // The built-in home icon, title and Up affordance are all switched off, so only the custom
	    // view set at the end of this method appears in the bar.
	    ActionBar actionBar = getActionBar();
	    actionBar.setHomeButtonEnabled(false);
	    actionBar.setDisplayShowHomeEnabled(false);
	    actionBar.setDisplayShowTitleEnabled(false);
	    actionBar.setDisplayHomeAsUpEnabled(false);
	    
	    // The drawer layout is passed only as the parent for layout parameters. attachToRoot is
	    // false, so the view is not added to it; setCustomView below attaches it to the bar.
	    RelativeLayout actionBarLayout = (RelativeLayout)LayoutInflater.from(this).inflate(R.layout.custom_actionbar, this.drawerLayout, false);
	    this.menuButton = ((ImageView)actionBarLayout.findViewById(R.id.menu_btn));
	    this.menuButton.setOnClickListener(new View.OnClickListener()
	    {
	      @Override
	      public final void onClick(View view)
	      {
	        // Any exception from drawerLayout.openDrawer is logged and shown in a short toast (duration 0)
	        // instead of propagating.
	        try
	        {
	        BaseActivity.this.drawerLayout.openDrawer(BaseActivity.this.rightDrawer);
	          Log.d("rui_drawerItemData_list", "" + BaseActivity.this.drawerItems.size());
	          return;
	        }
	        catch (Exception exception)
	        {
	          exception.printStackTrace();
	          Toast.makeText(BaseActivity.this, "Exception" + exception.getMessage(), 0).show();
	        }
	      }
	    });
	    
	    // crossButton is looked up in the activity layout, not in the custom bar, and it closes
	    // the same rightDrawer that menuButton opens.
	    this.crossButton.setOnClickListener(new View.OnClickListener()
	    {
	      @Override
	      public final void onClick(View view)
	      {
	    	  BaseActivity.this.drawerLayout.closeDrawer(BaseActivity.this.rightDrawer);
	      }
	    });
	    
	    this.iconButton = ((ImageView)actionBarLayout.findViewById(R.id.icon_btn));
	    this.iconButton.setOnClickListener(new View.OnClickListener()
	    {
	      @Override
	      public final void onClick(View view)
	      {
	      }
	    });
	    
	    // The custom view shows only once display of custom views is enabled; the earlier calls
	    // left the bar otherwise empty.
	    actionBar.setCustomView(actionBarLayout);
	    actionBar.setDisplayShowCustomEnabled(true);
	  }
}
