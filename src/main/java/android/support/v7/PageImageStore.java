/*
 * Resolves the "pages" directory inside the app's internal files folder; it neither creates the
 * folder nor checks that it exists.
 */
package android.support.v7;

import android.content.Context;

import java.io.File;

/**
 * Where the app keeps page images: a "pages" folder in its files, one subfolder per image width.
 */
public final class PageImageStore
{
  final File directory;

  public PageImageStore(Context context)
  {
    directory = new File(context.getFilesDir(), "pages");
  }
}
