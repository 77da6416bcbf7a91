/*
 * RxJava consumer that opens on Albayan_Main each page number it receives.
 */
package android.support.v7;

import com.garvalix.labs.albayan.Albayan_Main;
import io.reactivex.functions.Consumer;

public final class AlbayanMainIndexListener implements Consumer {
  private final Albayan_Main main;

  public AlbayanMainIndexListener(Albayan_Main main) {
    this.main = main;
  }

  @Override
  public final void accept(Object object) {
    Integer page = (Integer) object;
    // Example: -1 opens page 1 and 7 opens page 7; a null value throws when unboxed for the
    // comparison.
    main.openPage(page == -1 ? 1 : page);
  }
}
