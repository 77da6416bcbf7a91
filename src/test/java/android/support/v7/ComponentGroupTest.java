/*
 * Checks a component tree in one pass: re-parenting a child, passing size and layout from the root
 * down, and reaching leaves with an event.
 */
package android.support.v7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** ComponentGroup: children added and moved between groups, sizes and layout passed down, events to each child. */
public class ComponentGroupTest {

    @Test
    public void childrenAreMovedResizedLaidOutAndEachGetsTheEvent() {
        final List<Component> reached = new ArrayList<>();
        ComponentGroup root = new ComponentGroup();
        ComponentGroup first = new ComponentGroup();
        ComponentGroup second = new ComponentGroup();
        LeafComponent moved = new LeafComponent() {
            @Override
            public void dispatchEvent(Event event) {
                reached.add(this);
            }
        };
        LeafComponent stays = new LeafComponent() {
            @Override
            public void dispatchEvent(Event event) {
                reached.add(this);
            }
        };
        root.addChild(first);
        root.addChild(second);
        first.addChild(moved);
        first.addChild(stays);
        // Adding a child that already has a parent moves it: its parent becomes the new group and
        // the old group no longer lists it.
        second.addChild(moved);
        assertSame(second, moved.parent);
        assertFalse(first.children.contains(moved));

        root.resize(300, 200);
        assertEquals("300x200", moved.getContentWidth() + "x" + moved.getContentHeight());
        // The child's own 0x0 is overridden: after layoutAll it takes the 300x200 passed down from
        // the root.
        moved.resize(0, 0);
        root.layoutAll();
        assertEquals("300x200", moved.getLayoutWidth() + "x" + moved.getLayoutHeight());

        root.dispatchEvent(new Event());
        // Events reach leaves in tree order: stays, still under first, before moved, now under
        // second.
        assertEquals(Arrays.asList(stays, moved), reached);
    }
}
