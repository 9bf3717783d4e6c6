/*
 * Holds a conference-type string as a Normal-mode attribute and returns it unchanged as its value.
 */
package sdp.attributes;

public class ConferenceTypeAttribute extends Attribute
{
        public ConferenceTypeAttribute(String conferenceType)
        {
                this.type = AttributeType.ConferenceTypeAttribute;

                // The type is set before this check, but a null argument still throws, so no
                // instance ever holds a null conference type from construction.
                if (conferenceType == null)
                        throw new RuntimeException(new Exception("conferenceType cannot be null."));

                this.conferenceType = conferenceType;

                this.mode = AttributeMode.Normal;
        }

        public String conferenceType;

        @Override
        public String getValue() { return conferenceType; }
}
