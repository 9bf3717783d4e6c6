package app.stun.ice;

import app.stun.StunAttribute;
import app.transport.Frame;

/**
 * USE-CANDIDATE: an attribute with no value that nominates a candidate pair.
 */
public class UseCandidateAttribute extends StunAttribute {
  @Override
  public int attributeType() {
    return 0x0025;
  }

  @Override
  public int valueLength() {
    return 0;
  }

  @Override
  public void writeValue(Frame messageBuffer, int offset) {
  }

  @Override
  public String toString() {
    return "USE-CANDIDATE";
  }
}
