/*
 * Base node whose content and layout sizes both return the stored width and height. reset zeroes
 * them, resize sets them, and layoutChildren and dispatchEvent do nothing unless a subclass
 * overrides them.
 */
package android.support.v7;

/**
 * A node of a component tree: its parent and its size. ComponentGroup holds children.
 */
public class Component {
    public Component parent;
    protected int width;
    protected int height;

    public void reset() {
        width = 0;
        height = 0;
    }

    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getContentWidth() {
        return width;
    }

    public int getContentHeight() {
        return height;
    }

    public int getLayoutWidth() {
        return width;
    }

    public int getLayoutHeight() {
        return height;
    }

    public void layoutChildren() {
    }

    public void dispatchEvent(Event event) {
    }
}
