/*
 * Paints a fixed 16-by-16 icon: a white 14-pixel square inset by one pixel, with an antialiased
 * black 12-pixel disc centred inside it.
 */
package app.graph;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

class CircleIcon
    implements Icon
{
    CircleIcon(final IconOwner owner)
    {
        this.owner = owner;
    }

    public void paintIcon(Component c, Graphics g, int x, int y)
    {
        // Draws on a copy of the graphics context so the colour and antialiasing hint set here do
        // not carry over to the caller; the copy is disposed at the end.
        Graphics g2 = g.create();

        g2.setColor(Color.white);
        g2.fillRect(x + 1, y + 1, 14, 14);
        g2.setColor(Color.black);
        ((Graphics2D) g2).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
            RenderingHints.VALUE_ANTIALIAS_ON);
        g2.fillOval(x + 2, y + 2, 12, 12);

        g2.dispose();
    }

    public int getIconWidth()
    {
        return 16;
    }

    public int getIconHeight()
    {
        return 16;
    }

    private final IconOwner owner;
}
