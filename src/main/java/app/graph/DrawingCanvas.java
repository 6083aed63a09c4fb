package app.graph;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComponent;

/** A component that draws its drawables, in the order they were added. */
public class DrawingCanvas extends JComponent {
    private final List drawables = new ArrayList();

    public void addDrawable(Drawable d) {
        drawables.add(d);
        repaint();
    }

    public void removeDrawable(Drawable d) {
        drawables.remove(d);
        repaint();
    }

    public List getDrawables() {
        return drawables;
    }

    protected void paintComponent(Graphics g) {
        for (Object d : drawables.toArray()) ((Drawable) d).draw((Graphics2D) g);
    }
}
