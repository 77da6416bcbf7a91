/*
 * Holds the component that activities inject from, and copies the application's locale onto an
 * activity's resources through refreshLocale.
 */
package com.garvalix.labs.albayan;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.v7.AppComponent;
import android.support.v7.ApplicationComponent;

import java.util.Locale;

/**
 * Creates the app's component, and carries the language chosen with the language switch (the
 * application's own locale) over to each screen before it inflates.
 */
public class QuranApplication extends Application {
    public ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // This is built once in onCreate, and activities such as QuranImportActivity read the
        // field during their own onCreate.
        applicationComponent = new AppComponent(this);
    }

    /**
     * Applies the application's current locale and layout direction to the activity's resources;
     * with force false, only when they differ.
     */
    @SuppressWarnings("deprecation")
    public void refreshLocale(Activity activity, boolean force) {
        Locale locale = getResources().getConfiguration().locale;
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        // With force false and equal locales nothing is written, so calling this from every screen
        // costs only a comparison.
        if (force || !locale.equals(configuration.locale)) {
            configuration.locale = locale;
            // The layout direction follows the locale, so a right-to-left language also mirrors
            // the activity's layouts.
            configuration.setLayoutDirection(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }
}
