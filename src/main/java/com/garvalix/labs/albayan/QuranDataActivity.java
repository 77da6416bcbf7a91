/*
 * Forwards straight to QuranActivity and finishes itself, so pressing Back from the index never
 * returns to this screen.
 */
package com.garvalix.labs.albayan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garvalix.labs.albayan.ui.QuranActivity;

/**
 * The learning entry: opens the Quran index and finishes.
 */
public class QuranDataActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, QuranActivity.class));
        finish();
    }
}
