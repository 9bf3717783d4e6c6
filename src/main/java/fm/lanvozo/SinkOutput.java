package fm.lanvozo;

/**
 * Represents the output of a media sink.
 * Classes that inherit from this class may give additional information about a given sink.
 */
public class SinkOutput {

    @Override
    public String toString() {
        // Returns null, not a description, so any caller that formats this value must allow for
        // null.
        return null;
    }

}
