/*
 * Cannot be instantiated; format delegates to LocaleUtils.formatNumber, so it follows whatever the
 * default locale is at each call.
 */
package android.support.v7;

/**
 * Formats sura, page and juz numbers in the current locale's digits.
 */
public final class QuranNumbers {
    private QuranNumbers() {
    }

    public static String format(int number) {
        return LocaleUtils.formatNumber(number);
    }
}
