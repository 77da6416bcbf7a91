package android.support.v7;

import com.garvalix.labs.albayan.ui.PagerActivity;

public interface qz {
  rc.a childComponentBuilder();

  void inject(xz target);
  void inject(PagerActivity pagerActivity);

  /**
   * Builder for the component: supply the module, then call build().
   */
  interface a {
    a module(tv module);
    qz build();
  }
}
