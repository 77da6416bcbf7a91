/*
 * The contract PagerComponent implements: a builder takes a module and builds the component, which
 * then injects a PagerActivity or an xz and hands out a ChildComponent builder.
 */
package android.support.v7;

import com.garvalix.labs.albayan.ui.PagerActivity;

public interface ReaderComponent {
  ChildComponent.Builder childComponentBuilder();

  void inject(xz target);
  void inject(PagerActivity pagerActivity);

  /**
   * Builder for the component: supply the module, then call build().
   */
  interface Builder {
    Builder module(ReaderModule module);
    ReaderComponent build();
  }
}
