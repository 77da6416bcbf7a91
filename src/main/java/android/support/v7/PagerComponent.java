/*
 * Hand-written component: the Builder keeps the settings, build() hands them to a new component,
 * and inject(PagerActivity) gives the activity those settings and a page loader that reads the
 * first width, with the activity as the context for both the loader and its store.
 */
package android.support.v7;

import com.garvalix.labs.albayan.ui.PagerActivity;

/**
 * The reader's component, built through AppComponent.componentBuilder(): it gives the reader the
 * settings, where the page shown is saved as the last page, and the page loader.
 */
public final class PagerComponent implements ReaderComponent {
  private final AppSettings settings;

  private PagerComponent(AppSettings settings) {
    this.settings = settings;
  }

  @Override
  public ChildComponent.Builder childComponentBuilder() {
    return new ChildComponent.Builder();
  }

  @Override
  public void inject(xz target) {
  }

  @Override
  public void inject(PagerActivity pagerActivity) {
    pagerActivity.settings = settings;
    pagerActivity.pageLoader = new PageLoadFunction(new PageImageLoader(pagerActivity, new PageImageStore(pagerActivity), PageWidths.getInstance().getFirstWidth()));
  }

  static final class Builder implements ReaderComponent.Builder {
    private final AppSettings settings;

    Builder(AppSettings settings) {
      this.settings = settings;
    }

    @Override
    public ReaderComponent.Builder module(ReaderModule module) {
      // The module is ignored; only the settings given to the Builder's constructor reach the
      // component.
      return this;
    }

    @Override
    public ReaderComponent build() {
      return new PagerComponent(settings);
    }
  }
}
