/*
 * Decodes one page's PNG from a width subfolder of the store and always returns a PageImage, never
 * null.
 */
package android.support.v7;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.util.Locale;

/**
 * Loads a page image from the store.
 */
public final class PageImageFiles
{
  /**
   * The page's image from the store's folder for that width (page001.png ... page604.png), or a
   * result with no bitmap when the app has none.
   */
  public static PageImage load(PageImageStore store, Context context, String name, int page)
  {
    // With name "width_1024" and page 7 the file is <pages>/width_1024/page007.png; Locale.US
    // keeps the digits ASCII whatever the default locale.
    File file = new File(new File(store.directory, name), String.format(Locale.US, "page%03d.png", page));
    Bitmap bitmap = file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
    return bitmap == null ? new PageImage(0) : new PageImage(bitmap);
  }
}
