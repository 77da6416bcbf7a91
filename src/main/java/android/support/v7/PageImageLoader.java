/*
 * Holds a context, store and width folder name fixed at construction and turns a page number into
 * a PageImage through PageImageFiles, asking PageWidths for the other folder when needed;
 * PageLoadCallable calls it once per page.
 */
package android.support.v7;

import android.content.Context;

public final class PageImageLoader {
  private final Context context;

  private final PageImageStore store;

  private final String name;

  PageImageLoader(final Context context,
             final PageImageStore store,
             final String name) {
    this.context = context;
    this.store = store;
    this.name = name;
  }

  /**
   * Loads the page's tile and stamps the page on it. A failed load is retried once under an
   * alternative name, and an OutOfMemoryError surfaces only if no tile data results.
   */
  final PageImage load(final int page) {
    OutOfMemoryError outOfMemoryError = null;
    PageImage tile = null;

    try {
      tile = PageImageFiles.load(this.store, this.context, this.name, page);
    } catch (final OutOfMemoryError error) {
      // The error is held rather than thrown so the retry below can still run.
      outOfMemoryError = error;
    }

    if ((tile == null || (tile.image == null && tile.index != 1)) &&
        PageWidths.getInstance().hasBothWidths(this.context)) {
      // Retry with the alternative name; if it equals the current one,
      // use the second alternative instead

      String nameToUse = PageWidths.getInstance().getFirstWidth();

      // A loader made with the first width, as PagerComponent makes it, retries with the second; a
      // loader made with any other name retries with the first.
      if (nameToUse.equals(this.name)) {
        nameToUse = PageWidths.getInstance().getSecondWidth();
      }

      // This second load has no catch, so an OutOfMemoryError thrown here propagates at once.
      tile = PageImageFiles.load(this.store, this.context, nameToUse, page);
    }

    if ((tile == null || tile.image == null) && outOfMemoryError != null) {
      // Nothing usable was loaded, so the earlier OutOfMemoryError is rethrown

      throw outOfMemoryError;
    }

    // tile is non-null here: it is null only when the first load threw, and then either the retry
    // replaced it or the check above rethrew the error.
    tile.page = page;
    return tile;
  }
}
