/*
 * Holds the ICE password for the transport. Every constructor path checks that the length is
 * between 22 and 256 characters.
 */
package sdp.ice;

import app.transport.Uuid;
import sdp.attributes.Attribute;
import sdp.attributes.AttributeMode;
import sdp.attributes.AttributeType;

/**
 * ICE password attribute.
 */
public class IcePasswordAttribute extends Attribute {
    public String password;

    @Override
    public String getValue() {
        return this.password;
    }

    public IcePasswordAttribute() {
        // The default password is a generated identifier with its hyphens stripped, and it goes
        // through the same length check.
        this(Uuid.generate().toString().replace("-", ""));
    }

    public IcePasswordAttribute(String password) {
        this.type = AttributeType.IcePasswordAttribute;

        // The password must have at least 22 characters and no more than 256.
        if (password.length() < 22 || password.length() > 256)
            throw new RuntimeException(new Exception("password must be at least 22 characters long up to 256 characters."));

        // On a bad length the exception is thrown before any field other than type is set.
        this.password = password;
        this.mode = AttributeMode.Transport;
    }
}
