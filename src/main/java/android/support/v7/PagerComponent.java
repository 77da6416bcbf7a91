package android.support.v7;

import com.garvalix.labs.albayan.ui.PagerActivity;

/**
 * The reader's component, built through AppComponent.componentBuilder(): it gives the reader the
 * settings, where the page shown is saved as the last page, and the page loader.
 */
public final class PagerComponent implements qz {
  private final AppSettings settings;

  private PagerComponent(AppSettings settings) {
    this.settings = settings;
  }

  @Override
  public rc.a childComponentBuilder() {
    return new rc.a();
  }

  @Override
  public void inject(xz target) {
  }

  @Override
  public void inject(PagerActivity pagerActivity) {
    pagerActivity.settings = settings;
    pagerActivity.pageLoader = new PageLoadFunction(new PageImageLoader(pagerActivity, new PageImageStore(pagerActivity), PageWidths.getInstance().getFirstWidth()));
  }

  static final class Builder implements qz.a {
    private final AppSettings settings;

    Builder(AppSettings settings) {
      this.settings = settings;
    }

    @Override
    public qz.a module(tv module) {
      return this;
    }

    @Override
    public qz build() {
      return new PagerComponent(settings);
    }
  }
}
