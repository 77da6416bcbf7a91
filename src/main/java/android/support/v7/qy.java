package android.support.v7;

import android.graphics.Bitmap;

public final class qy {
  public Bitmap image;
  public int index;
  public int count;

  /**
   * index and count stay 0 with this constructor.
   */
  public qy(Bitmap image) {
    this.image = image;
  }

  public qy(Bitmap image, byte flag) {
    this.image = image;
  }

  /**
   * image stays null with this constructor.
   */
  public qy(int index) {
    this.index = index;
  }
}
