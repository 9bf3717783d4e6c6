/*
 * Writes a list of remote candidates as one value. Each candidate gives its component, address and
 * port, and the lists are joined by spaces.
 */
package sdp.ice;

import app.transport.Strings;
import sdp.attributes.Attribute;
import sdp.attributes.AttributeMode;
import sdp.attributes.AttributeType;

/**
 * Remote ICE candidates attribute.
 */
public class RemoteCandidatesAttribute extends Attribute {
    public RemoteCandidate[] candidates;

    @Override
    public String getValue() {
        String[] list = new String[this.candidates.length];

        for (int i = 0; i < this.candidates.length; i++)
            list[i] = this.candidates[i].toString();

        return Strings.join(" ", list);
    }

    public RemoteCandidatesAttribute() {
        this.type = AttributeType.IceRemoteCandidatesAttribute;
        this.mode = AttributeMode.Transport;
    }
}
