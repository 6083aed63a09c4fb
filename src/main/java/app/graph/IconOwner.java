package app.graph;

import javax.swing.Icon;

/** Gives the 16-pixel circle icon of graph nodes. */
public class IconOwner {
    public Icon nodeIcon() {
        return new CircleIcon(this);
    }
}
