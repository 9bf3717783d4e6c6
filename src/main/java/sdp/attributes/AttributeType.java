/*
 * Names each attribute kind. getName maps most constants to their SDP name and throws for a
 * constant missing from its switch.
 */
package sdp.attributes;

/**
 * The kind of an SDP attribute; AttributeMap groups attributes by it.
 */
public enum AttributeType {
    CharacterSetAttribute,
    ConferenceTypeAttribute,
    CryptoAttribute,
    /**
     * Direction attributes are named by their direction, not by this constant.
     */
    DirectionAttribute,
    FormatParametersAttribute,
    FrameRateAttribute,
    GroupAttribute,
    IceFingerprintAttribute,
    IceLiteAttribute,
    IceMismatchAttribute,
    IceOptionsAttribute,
    IcePasswordAttribute,
    IceRemoteCandidatesAttribute,
    IceUfragAttribute,
    KeywordsAttribute,
    LanguageAttribute,
    MaxPacketTimeAttribute,
    MediaStreamIdAttribute,
    MediaStreamIdSemanticAttribute,
    QualityAttribute,
    RtcpAttribute,
    RtcpFeedbackAttribute,
    RtcpMuxAttribute,
    RtpExtMapAttribute,
    RtpMapAttribute,
    RtpSsrcAttribute,
    RtpSsrcGroupAttribute,
    SctpMapAttribute,
    SctpMaxMessageSizeAttribute,
    SctpPortAttribute,
    SdpLanguageAttribute,
    SetupAttribute,
    ToolAttribute,
    /**
     * Used for names that parse has no case for; such attributes write back the name they were
     * parsed with.
     */
    UnknownAttribute
}
