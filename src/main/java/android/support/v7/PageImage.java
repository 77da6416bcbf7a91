/*
 * Result of loading one page: a decoded bitmap when there is one, otherwise an index, plus the
 * page number the loader sets afterwards.
 */
package android.support.v7;

import android.graphics.Bitmap;

public final class PageImage {
  public Bitmap image;
  public int index;
  public int page;

  /**
   * index and page stay 0 with this constructor.
   */
  public PageImage(Bitmap image) {
    this.image = image;
  }

  public PageImage(Bitmap image, byte flag) {
    this.image = image;
  }

  /**
   * image stays null with this constructor.
   */
  public PageImage(int index) {
    this.index = index;
  }
}
