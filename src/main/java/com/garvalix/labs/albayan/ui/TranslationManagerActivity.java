/*
 * Lists the file names found in the translations folder under the app's private files directory,
 * showing the empty view when there are none.
 */
package com.garvalix.labs.albayan.ui;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.garvalix.labs.albayan.QuranApplication;
import com.garvalix.labs.albayan.R;

import java.io.File;

/**
 * Lists the translations installed in the app's translations folder; none ship with the app.
 */
public class TranslationManagerActivity extends QuranActionBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        QuranApplication application = (QuranApplication) getApplication();
        application.refreshLocale(this, false);
        super.onCreate(savedInstanceState);
        application.applicationComponent.inject(this);
        setContentView(R.layout.translation_manager);
        setTitle(R.string.translations_title);

        // File.list returns null when the folder does not exist, so that case becomes an empty
        // array and the list shows its empty view.
        String[] installed = new File(getFilesDir(), "translations").list();
        ListView list = (ListView) findViewById(R.id.translation_list);
        list.setEmptyView(findViewById(R.id.translation_empty));
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                installed == null ? new String[0] : installed));
    }
}
