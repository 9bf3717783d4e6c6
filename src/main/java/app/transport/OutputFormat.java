/*
 * Holds a media format's codec name, clock rate and channel count, and reads one from a JSON
 * object.
 */
package app.transport;

/**
 * A media format as stats report it: codec name, clock rate and channel count. Read from JSON
 * with the keys name, clockRate and channelCount.
 */
public class OutputFormat {
    public String name;

    public int clockRate;

    public int channelCount;

    public OutputFormat() {
    }

    public OutputFormat(String name, int clockRate, int channelCount) {
        this.name = name;
        this.clockRate = clockRate;
        this.channelCount = channelCount;
    }

    /**
     * The factory makes an empty format and the assigner sets one field per key the parser
     * reports; other keys are ignored, and absent ones leave their field at null or 0.
     */
    public static OutputFormat fromJson(String json) {
        return IdGenerator2.deserializeObject(json, new ValueFactory<OutputFormat>() {
            @Override
            public OutputFormat invoke() {
                return new OutputFormat();
            }
        }, new Action3() {
            @Override
            public void invoke(Object target, Object key, Object value) {
                OutputFormat format = (OutputFormat) target;
                // Each value arrives as JSON text and is decoded by the field's type: a string for
                // the name, an integer for the two counts.
                if ("name".equals(key)) {
                    format.name = IdGenerator2.deserializeString((String) value);
                } else if ("clockRate".equals(key)) {
                    format.clockRate = IdGenerator2.deserializeInteger((String) value).value;
                } else if ("channelCount".equals(key)) {
                    format.channelCount = IdGenerator2.deserializeInteger((String) value).value;
                }
            }
        });
    }
}
