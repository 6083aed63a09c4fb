package app.graph;

/**
 * A discrete step for displaying a graph incrementally.
 */
interface Step
{
    ///////////////////////
    // Operations
    ///////////////////////

    /**
     * Perform a part of the work involved in a step.
     * @return whether the step is complete.
     */
    boolean advance();
}
