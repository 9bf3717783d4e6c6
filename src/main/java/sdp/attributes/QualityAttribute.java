/*
 * Normal-mode attribute holding a quality byte, default 0, rendered as decimal text, e.g. 10 gives
 * "10"; byte limits it to -128 through 127.
 */
package sdp.attributes;

public class QualityAttribute extends Attribute
{
        public QualityAttribute()
        {
                this.type = AttributeType.QualityAttribute;
                this.mode = AttributeMode.Normal;
        }

        public byte quality;

        @Override
        public String getValue() { return Byte.valueOf(quality).toString(); }
}
