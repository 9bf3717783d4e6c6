package app.transport;

/**
 * A functional interface for a condition that can be met by a candidate.
 * @param <T> The candidate type.
 */
public interface Filter<T> {
    
    /**
     * Tests whether the candidate fits the condition.
     * @param candidate The candidate to test.
     * @return True if the condition is met; otherwise, false.
     */
    boolean test(T candidate);
}
