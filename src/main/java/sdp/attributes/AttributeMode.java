package sdp.attributes;

/**
 * How an attribute is treated when media sections are bundled (the RFC 8859 mux categories).
 */
public enum AttributeMode {
    Normal,
    Caution,
    Identical,
    IdenticalPerPT,
    Special,
    Transport
}
