package app.transport;

import java.util.regex.Pattern;

public abstract class ObservableBase extends Entity {

    /**
     * Whether the instance is enabled.
     */
    public boolean enabled;

    /**
     * The label.
     */
    public String label;

    public String contentType;

    public String encoding;

    /**
     * The value as bytes.
     */
    public byte[] bytesValue;

    /**
     * The value as a JSON string.
     */
    public String stringValue;

    public ObservableState state = new ObservableState();

    /**
     * Whether to validate JSON when setting the string value. True by default.
     */
    public boolean validateJson = true;

    /**
     * Gets the value of the instance as bytes.
     * 
     * @return The value.
     */
    public byte[] getBytes() {
        byte[] bytes = this.bytesValue;
        String stringValue = this.stringValue;

        if (bytes != null) {
            return bytes;
        }
        if (stringValue != null) {
            bytes = null;
            // The stored string is the quoted base64 form that getString produces, so the quotes
            // are removed before decoding.
            stringValue = IdGenerator2.unquote(stringValue);
            Pattern pattern = Base642.pattern;
            boolean valid = false;
            // A decode exception and a null result both give null; no exception reaches the
            // caller.
            try {
                byte[] decoded = Base642.decode(stringValue);
                valid = !(decoded == null);
                bytes = valid ? decoded : null;
            } catch (Exception e) {
                valid = false;
                bytes = null;
            }
            bytes = valid ? bytes : null;
            // A successful decode is cached. A failed one leaves bytesValue null, so later calls
            // decode again.
            this.bytesValue = bytes;
            return bytes;
        }

        return null;
    }

    /**
     * Sets the value of the instance as bytes.
     * 
     * @param value
     *            The value.
     */
    public void setBytes(byte[] value) {
        // After a set, only one representation is stored. Clearing the other keeps the getters
        // from returning a stale value.
        this.stringValue = null;
        this.bytesValue = value;
        setIsDirty(true);
    }

    /**
     * Gets the value of the instance.
     * 
     * @return The value.
     */
    public String getString() {
        byte[] bytesValue = this.bytesValue;
        String stringValue = this.stringValue;

        if (stringValue != null) {
            return stringValue;
        } else if (bytesValue != null) {
            // Bytes are exposed as a quoted base64 string, which getBytes reverses. The string is
            // cached for later calls.
            this.stringValue = IdGenerator2.quote(Base642.encode(bytesValue));
            return this.stringValue;
        }
        return null;
    }

    /**
     * Sets the value of the instance.
     * 
     * @param value
     *            The value.
     */
    public void setString(String value) {
        // Null always passes. With validateJson off, any text is stored, and getBytes returns null
        // for text it cannot decode.
        if (validateJson) {
            if (value != null && !IdGenerator2.isValidJson(value)) {
                throw new RuntimeException(new Exception("The value is not valid JSON."));
            }
        }
        this.stringValue = value;
        this.bytesValue = null;
        setIsDirty(true);
    }

    /**
     * Sets the label for the instance.
     * 
     * @param label
     *            The label.
     */
    public void setLabel(String label) {
        this.label = label;
        setIsDirty(true);
    }

    /**
     * Sets a value indicating whether the instance is enabled.
     * 
     * @param enabled
     *            A value indicating whether the instance is enabled.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        setIsDirty(true);
    }
}
