/*
 * RxJava consumer that takes an emitted page number and asks the activity to open the pager at it.
 */
package android.support.v7;

import io.reactivex.functions.Consumer;
import com.garvalix.labs.albayan.ui.QuranActivity;

public final class QuranActivityIndexListener implements Consumer {
  private final QuranActivity main;

  public QuranActivityIndexListener(QuranActivity main) {
    this.main = main;
  }

  @Override
  public final void accept(Object object) {
    // A value that is not an Integer throws ClassCastException here.
    Integer page = (Integer) object;
    // -1 opens page 1 and other values pass through unchanged; a null value throws when unboxed.
    main.openPager(page == -1 ? 1 : page);
  }
}
