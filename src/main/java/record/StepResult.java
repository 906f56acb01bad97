/*
 * Holds one count immutably, kept as text exactly as given.
 */
package record;

/**
 * A stored step count.
 */
public class StepResult {
    private final String steps;

    public StepResult(String steps) {
        this.steps = steps;
    }

    public String getSteps() {
        return steps;
    }
}
