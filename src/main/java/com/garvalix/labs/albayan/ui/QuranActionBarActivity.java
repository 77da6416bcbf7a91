package com.garvalix.labs.albayan.ui;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's AppCompat screens.
 */
public abstract class QuranActionBarActivity extends AppCompatActivity {
}
