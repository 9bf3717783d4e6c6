/*
 * Three-argument action that applies a named string value to an IceMediaEntry. For
 * "sdpCandidateAttribute" it extracts an attribute with IdGenerator2.extractAttribute, parses it
 * into an IceCandidate and adds it to the entry. For "sdpMediaIndex" it sets mediaIndex from
 * IdGenerator2.parseIndex, and it ignores a null or any other key.
 */
package app.transport;

import app.transport.sdp.ice.IceCandidate;

public final class SdpAttributeHandler implements Action3
{
    @Override
    public void invoke(Object target, Object keyObject, Object valueObject) {

        IceMediaEntry entry = (IceMediaEntry)target;
        String key = (String)keyObject;
        String value = (String)valueObject;
        String attribute = null;

        if (key != null)
        {
            if (Enums.equal(key, "sdpCandidateAttribute"))
            {
                // When extraction yields null, no candidate is added.
                if (((attribute = IdGenerator2.extractAttribute(value))) != null)
                {
                    // Prefixes "a=" when missing so IceCandidate.parse gets a full attribute line.
                    if (!attribute.startsWith("a="))
                        attribute = Strings.concat("a=", attribute);

                    entry.addCandidate(IceCandidate.parse(attribute));
                }
               
            }

            if (Enums.equal(key, "sdpMediaIndex"))
                entry.mediaIndex = IdGenerator2.parseIndex(value).value;
        }
    }
}
