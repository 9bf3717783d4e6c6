/*
 * Holds a frame-rate string as an IdenticalPerPT-mode attribute and returns it unchanged as its
 * value.
 */
package sdp.attributes;

public class FrameRateAttribute extends Attribute
{
        public FrameRateAttribute(String frameRate)
        {
                this.type = AttributeType.FrameRateAttribute;

                // A null frame rate throws, so the value always holds the given string.
                if (frameRate == null)
                        throw new RuntimeException(new Exception("frameRate cannot be null."));

                this.frameRate = frameRate;
                this.mode = AttributeMode.IdenticalPerPT;
        }

        public String frameRate;

        @Override
        public String getValue() { return this.frameRate; }
}
