package app.transport;

/**
 * Adds one disable flag for each of four video codecs to the supported-names contract.
 */
public interface CodecOptions extends SupportedNames {

  boolean getH264Disabled();

  boolean getH265Disabled();

  boolean getVp8Disabled();

  boolean getVp9Disabled();
}
