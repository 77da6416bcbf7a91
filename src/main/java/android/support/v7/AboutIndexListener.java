/*
 * RxJava consumer that turns each emitted page number into a call to About.openPage; an emitted
 * value that is not an Integer fails the cast with ClassCastException.
 */
package android.support.v7;

import io.reactivex.functions.Consumer;
import com.garvalix.labs.albayan.About;

public final class AboutIndexListener implements Consumer {
  private final About main;

  public AboutIndexListener(About main) {
    this.main = main;
  }

  @Override
  public final void accept(Object object) {
    Integer page = (Integer) object;
    // -1 opens page 1 and other values pass through unchanged; a null value throws when unboxed.
    main.openPage(page == -1 ? 1 : page);
  }
}
