package android.support.v7;

import android.content.Context;

import java.io.File;

/**
 * The page-image widths: b() the one read first, c() the other one to fall back on.
 */
public final class aba
{
  private static final aba INSTANCE = new aba();

  public static aba a()
  {
    return INSTANCE;
  }

  /** Whether the app has page images in more than one width. */
  public final boolean b(Context context)
  {
    File pages = new aja(context).directory;
    return new File(pages, b()).isDirectory() && new File(pages, c()).isDirectory();
  }

  public final String b()
  {
    return "width_1024";
  }

  public final String c()
  {
    return "width_1260";
  }
}
