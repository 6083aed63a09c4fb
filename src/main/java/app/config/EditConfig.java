package app.config;

/** The settings an edit was made with. */
public class EditConfig {
    public final String name;

    public EditConfig(String name) {
        this.name = name;
    }
}
