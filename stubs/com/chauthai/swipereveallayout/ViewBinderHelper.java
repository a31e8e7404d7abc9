// Stand-in for com.chauthai.swipereveallayout:library's ViewBinderHelper, which no registry serves: keeps each
// row's open/closed state by id across view recycling and, with setOpenOnlyOne(true), closes the others when one opens.
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ViewBinderHelper {
  private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
  private final Set<String> openIds = new HashSet<>();
  private boolean openOnlyOne;

  public void setOpenOnlyOne(boolean openOnlyOne) { this.openOnlyOne = openOnlyOne; }

  public void bind(SwipeRevealLayout layout, String id) {
    layouts.values().remove(layout);
    layouts.put(id, layout);
    if (openIds.contains(id)) layout.open(false); else layout.close(false);
    layout.setOnOpenListener(opened -> {
      if (openOnlyOne) {
        for (Map.Entry<String, SwipeRevealLayout> e : layouts.entrySet()) {
          if (e.getValue() != opened) e.getValue().close(true);
        }
        openIds.clear();
      }
      openIds.add(id);
    });
  }
}
