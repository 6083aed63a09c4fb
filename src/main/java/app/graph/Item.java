package app.graph;

import app.geom.Rect2;

/** Something drawn in a view that can be targeted: it has bounds, ports, and a text. */
public interface Item {
    Port getPort(int index);

    int getDefaultPortIndex();

    Rect2 getBounds();

    void setText(String text);
}
