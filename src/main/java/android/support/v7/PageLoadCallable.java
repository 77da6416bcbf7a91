/*
 * Binds a loader and a page number so the load can run later, for example through
 * Observable.fromCallable; the Integer passed to create() is unboxed, so a null page throws
 * NullPointerException.
 */
package android.support.v7;

import java.util.concurrent.Callable;

/**
 * Loads one page through the loader when called.
 */
public final class PageLoadCallable implements Callable<PageImage>
{
  private final PageImageLoader loader;
  private final int page;

  private PageLoadCallable(PageImageLoader loader, int page)
  {
    this.loader = loader;
    this.page = page;
  }

  public static Callable<PageImage> create(PageImageLoader loader, Integer page)
  {
    return new PageLoadCallable(loader, page);
  }

  @Override
  public final PageImage call()
  {
    return loader.load(page);
  }
}
