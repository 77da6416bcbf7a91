/*
 * A single shared instance names the two width subfolders of the page store as fixed strings;
 * hasBothWidths checks on disk that both exist, and PageImageLoader asks it before trying the
 * other width.
 */
package android.support.v7;

import android.content.Context;

import java.io.File;

/**
 * The page-image widths: getFirstWidth() the one read first, getSecondWidth() the other one to fall
 * back on.
 */
public final class PageWidths
{
  private static final PageWidths INSTANCE = new PageWidths();

  public static PageWidths getInstance()
  {
    return INSTANCE;
  }

  /** Whether the app has page images in more than one width. */
  public final boolean hasBothWidths(Context context)
  {
    // A new store is built on each call only to reach its directory path.
    File pages = new PageImageStore(context).directory;
    return new File(pages, getFirstWidth()).isDirectory() && new File(pages, getSecondWidth()).isDirectory();
  }

  public final String getFirstWidth()
  {
    return "width_1024";
  }

  public final String getSecondWidth()
  {
    return "width_1260";
  }
}
