// Stand-in for the SwipeRevealLayout library's ViewBinderHelper, which no registry serves: it
// remembers which layout shows which row (by key) so that a row can be closed by its key.
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.Map;

public class ViewBinderHelper {
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();

    public void bind(SwipeRevealLayout layout, String key) {
        // Unlike the library's helper, bind here neither records nor restores an open or closed
        // state per key.
        layouts.values().remove(layout);
        layouts.put(key, layout);
    }

    public void closeLayout(String key) {
        SwipeRevealLayout layout = layouts.get(key);
        if (layout != null) layout.close();
    }
}
