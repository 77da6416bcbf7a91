/*
 * Reads and writes the app's flags and numbers in the default SharedPreferences through one cached
 * instance. Setters use apply, so readers see the new value at once while the disk write happens
 * in the background.
 */
package android.support.v7;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings, kept in the default SharedPreferences.
 */
public final class AppSettings
{
  private static AppSettings instance;
  private final Context context;
  private final SharedPreferences prefs;

  private AppSettings(Context context)
  {
    // Only the application context is stored, which getInstance guarantees, so the static instance
    // keeps no activity alive.
    this.context = context;
    prefs = PreferenceManager.getDefaultSharedPreferences(context);
  }

  /** The settings of the application the context belongs to. */
  public static synchronized AppSettings getInstance(Context context)
  {
    Context application = context.getApplicationContext();
    // Caches on the application context rather than the caller's, so every activity of the app
    // gets one instance; a different application context replaces the cached one.
    if (instance == null || instance.context != application) {
      instance = new AppSettings(application);
    }
    return instance;
  }

  /** Whether the layout is forced right-to-left. */
  public final boolean useArabicLayout()
  {
    return prefs.getBoolean("useArabicLayout", false);
  }

  /** When the translation list was last updated, in milliseconds; 0 when never. */
  public final long getLastTranslationsUpdate()
  {
    return prefs.getLong("lastTranslationsUpdate", 0L);
  }

  public final void setLastTranslationsUpdate(long time)
  {
    prefs.edit().putLong("lastTranslationsUpdate", time).apply();
  }

  /** Whether a page opens on its translation. */
  public final boolean shouldJumpToTranslation()
  {
    return prefs.getBoolean("jumpToTranslation", false);
  }

  public final void setTranslationPromptPending(boolean pending)
  {
    prefs.edit().putBoolean("translationPromptPending", pending).apply();
  }

  /** The last page read, or -1 when none was saved. */
  public final int getLastPage()
  {
    return prefs.getInt("lastPage", -1);
  }

  public final void setLastPage(int page)
  {
    prefs.edit().putInt("lastPage", page).apply();
  }
}
