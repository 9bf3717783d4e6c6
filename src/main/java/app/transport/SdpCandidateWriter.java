package app.transport;

import fm.lanvozo.IAction2;

import java.util.HashMap;

/**
 * Represents a SDP candidate writer.
 */
public final class SdpCandidateWriter implements IAction2 {
    // #region Public Fields

    public final IceMediaEntry source;

    // #endregion

    // #region Constructors

    /**
     * Initializes a new instance.
     *
     * @param source
     *            The source.
     */
    public SdpCandidateWriter(IceMediaEntry source) {
        this.source = source;
    }

    // #endregion

    // #region IAction2 Members

    @Override
    public void invoke(Object s, Object t) {
        IceMediaEntry self = (IceMediaEntry) s;
        HashMap<String, Object> args = (HashMap<String, Object>) t;

        // The candidate is written only when present and always carries the "a=" prefix.
        // sdpMediaIndex is written either way, as a decimal string.
        if (source.candidate != null) {
            String candidateAttributeString = source.candidate.toString();
            if (!candidateAttributeString.startsWith("a=")) {
                candidateAttributeString = Strings.concat("a=", candidateAttributeString);
            }
            args.put("sdpCandidateAttribute", IdGenerator2.serializeString(candidateAttributeString));
        }
        args.put("sdpMediaIndex", Integer.valueOf(source.mediaIndex).toString());
    }

    // #endregion
}
