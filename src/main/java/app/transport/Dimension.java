package app.transport;

/**
 * One dimension of an SDP image attribute (a width, a height or a scale): its value, with the
 * range it was given in.
 */
public class Dimension {
    private final int min;
    private final int max;
    private final int value;

    public Dimension(int min, int max, int value) {
        this.min = min;
        this.max = max;
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
