package android.support.v7;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings, kept in the default SharedPreferences.
 */
public final class abb
{
  private static abb instance;
  private final Context context;
  private final SharedPreferences prefs;

  private abb(Context context)
  {
    this.context = context;
    prefs = PreferenceManager.getDefaultSharedPreferences(context);
  }

  /** The settings of the application the context belongs to. */
  public static synchronized abb a(Context context)
  {
    Context application = context.getApplicationContext();
    if (instance == null || instance.context != application) {
      instance = new abb(application);
    }
    return instance;
  }

  /** Whether the layout is forced right-to-left. */
  public final boolean a()
  {
    return prefs.getBoolean("useArabicLayout", false);
  }

  /** When the translation list was last updated, in milliseconds; 0 when never. */
  public final long l()
  {
    return prefs.getLong("lastTranslationsUpdate", 0L);
  }

  public final void setLastTranslationsUpdate(long time)
  {
    prefs.edit().putLong("lastTranslationsUpdate", time).apply();
  }

  /** Whether a page opens on its translation. */
  public final boolean p()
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
