package app.graph;

import app.geom.Rect2;

/** The rectangle a node or a diagram covers, for hit tests; it may hold the elements drawn in it. */
public class HitArea {
    private final double x, y, width, height;
    private Element element;

    public HitArea(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public boolean contains(double px, double py) {
        return px >= x && py >= y && px < x + width && py < y + height;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public Rect2 getBounds2() {
        return new Rect2(x, y, width, height);
    }

    public int getChildCount() {
        return element == null ? 0 : 1;
    }

    public Element getElement() {
        return element;
    }

    public void setElement(Element element) {
        this.element = element;
    }
}
