package android.support.v7;

import java.util.concurrent.Callable;

/**
 * Loads one page through the loader when called.
 */
public final class aaa implements Callable<qy>
{
  private final zy loader;
  private final int page;

  private aaa(zy loader, int page)
  {
    this.loader = loader;
    this.page = page;
  }

  public static Callable<qy> a(zy loader, Integer page)
  {
    return new aaa(loader, page);
  }

  @Override
  public final qy call()
  {
    return loader.a(page);
  }
}
