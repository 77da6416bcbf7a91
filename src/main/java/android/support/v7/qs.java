/*
 * Stores an index, private flags and a rectangle, and hands the rectangle out as a new copy.
 */
package android.support.v7;

import android.graphics.RectF;

public final class qs {
  public int index;
  private int flags;
  public RectF bounds;

  public qs(int index, int flags, int x, int y, int x1, int y1) {
    this.index = index;
    this.flags = flags;
    // The ints become left, top, right and bottom as given, without sorting.
    this.bounds = new RectF(x, y, x1, y1);
  }

  public final RectF getBounds() {
    // Return a copy of the bounds
    return new RectF(this.bounds);
  }
}
