/*
 * Composite node in a component tree: a group owns a list of children, keeps each child's parent
 * link pointing at itself, and forwards resize, layout and event dispatch down to the children
 * after handling itself. Resize gives children the group's content size, while layout gives them
 * its layout size. layoutAll then repeats layout for every nested group.
 */
package android.support.v7;

import java.util.ArrayList;

public class ComponentGroup extends Component{
    protected ArrayList<Component> children = new ArrayList<>();

    @Override
    public void reset() {
        children.clear();
        super.reset();
    }

    public final void addChild(Component child) {
        this.children.add(child);
        // A previous parent, which must be a ComponentGroup for this cast, has the child taken out
        // of its list before the link is reset.
        if(child.parent != null) {
            ((ComponentGroup)child.parent).removeChild(child);
        }

        child.parent = this;
    }

    public final void removeChild(Component child) {
        this.children.remove(child);
        child.parent = null;
    }

    @Override
    public final void resize(int width, int height) {
        super.resize(width, height);
        int size = this.children.size();

        for(int i = 0; i < size; ++i) {
            Component child = this.children.get(i);
            child.resize(this.getContentWidth(), this.getContentHeight());
        }

    }

    @Override
    public final void layoutChildren() {
        super.layoutChildren();
        if(this.children != null) {
            int size = this.children.size();

            for(int i = 0; i < size; ++i) {
                Component child = this.children.get(i);
                child.resize(this.getLayoutWidth(), this.getLayoutHeight());
                // Leaf components are only resized; every other child lays out its own children
                // too.
                if(!(child instanceof LeafComponent)) {
                    child.layoutChildren();
                }
            }
        }

    }

    public void layoutAll() {
        this.layoutChildren();
        if(this.children != null) {
            int size = this.children.size();

            for(int i = 0; i < size; ++i) {
                Component child = this.children.get(i);
                if(child instanceof ComponentGroup) {
                    ((ComponentGroup)child).layoutAll();
                }
            }
        }

    }

    @Override
    public final void dispatchEvent(Event event) {
        super.dispatchEvent(event);
        int size = this.children.size();

        for(int i = 0; i < size; ++i) {
            Component child = this.children.get(i);
            child.dispatchEvent(event);
        }

    }

    /**
     * Unlike reset, this empties the list without clearing each child's parent link.
     */
    public final void removeAllChildren() {
        this.children.clear();
    }
}
