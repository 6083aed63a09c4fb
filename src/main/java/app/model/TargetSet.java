package app.model;

import java.util.ArrayList;
import java.util.List;

/** The items targeted directly (selected themselves), in the order they were selected. */
public class TargetSet {
    private final List targets;

    public TargetSet(List targets) {
        this.targets = new ArrayList(targets);
    }

    public boolean hasTarget() {
        return !targets.isEmpty();
    }

    /** The first target, or null when there is none. */
    public Object getTarget() {
        return targets.isEmpty() ? null : targets.get(0);
    }
}
