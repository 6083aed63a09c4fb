package app.style;

/** The look of a node in the hierarchy tree: a name and an icon. */
public class Style {
    private final String name;
    private final javax.swing.Icon icon;

    public Style(String name, javax.swing.Icon icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public javax.swing.Icon getIcon() {
        return icon;
    }
}
