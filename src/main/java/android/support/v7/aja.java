package android.support.v7;

import android.content.Context;

import java.io.File;

/**
 * Where the app keeps page images: a "pages" folder in its files, one subfolder per image width.
 */
public final class aja
{
  final File directory;

  public aja(Context context)
  {
    directory = new File(context.getFilesDir(), "pages");
  }
}
