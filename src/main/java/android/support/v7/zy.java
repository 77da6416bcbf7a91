package android.support.v7;

import android.content.Context;

public final class zy {
  private final Context context;

  private final aja store;

  private final String name;

  zy(final Context context,
             final aja store,
             final String name) {
    this.context = context;
    this.store = store;
    this.name = name;
  }

  /**
   * Loads a tile for count and stamps count on it. A failed load is retried once under an
   * alternative name, and an OutOfMemoryError surfaces only if no tile data results.
   */
  final qy a(final int count) {
    OutOfMemoryError outOfMemoryError = null;
    qy tile = null;

    try {
      tile = zt.a(this.store, this.context, this.name, count);
    } catch (final OutOfMemoryError error) {
      // The error is held rather than thrown so the retry below can still run.
      outOfMemoryError = error;
    }

    if ((tile == null || (tile.image == null && tile.index != 1)) &&
        aba.a().b(this.context)) {
      // Retry with the alternative name; if it equals the current one,
      // use the second alternative instead

      String nameToUse = aba.a().b();

      if (nameToUse.equals(this.name)) {
        nameToUse = aba.a().c();
      }

      tile = zt.a(this.store, this.context, nameToUse, count);
    }

    if ((tile == null || tile.image == null) && outOfMemoryError != null) {
      // Nothing usable was loaded, so the earlier OutOfMemoryError is rethrown

      throw outOfMemoryError;
    }

    tile.count = count;
    return tile;
  }
}
