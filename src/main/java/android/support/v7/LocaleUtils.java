/*
 * Two static helpers that read the device's default locale on every call: one tells whether that
 * locale lays text out right to left, the other writes an integer with that locale's digits and
 * grouping.
 */
package android.support.v7;

import android.text.TextUtils;
import android.view.View;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Locale helpers.
 */
public final class LocaleUtils
{
  /** True when the current locale is written right to left. */
  public static boolean isRtl()
  {
    return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
  }

  /** The number written in the current locale's digits. */
  public static String formatNumber(int number)
  {
    return NumberFormat.getIntegerInstance(Locale.getDefault()).format(number);
  }
}
