/*
 * Re-evaluates whether one encoding of an RTP sender, identified by its SSRC, is paused, and
 * reports changes. Nothing runs while the sender is closing, failing, closed or failed. When the
 * pause flag stored for this SSRC in the sender's pausedBySsrc map flips, it logs the change and
 * passes an RTCP feedback frame to sender.processControlFrameResponses. The frame is built with 0
 * on pause and with the maximum output encoding's bitrate on resume. Finally the sender's
 * inputPauseState is refreshed from its inputs.
 */
package app.transport;

import fm.lanvozo.EncodingInfo;
import fm.lanvozo.IAction0;
import fm.lanvozo.IMediaOutput;
import fm.lanvozo.MediaControlFrame;

public class EncodingPauseAction implements IAction0 {
    public final RtpSender sender;
    public final IMediaOutput[] outputs;
    public final long ssrc;

    public EncodingPauseAction(RtpSender sender, IMediaOutput[] outputs, long ssrc) {
        this.sender = sender;
        this.outputs = outputs;
        this.ssrc = ssrc;
    }

    @Override
    public void invoke() {

        // The body runs only when the state is none of Closing, Failing, Closed or Failed; in
        // those four states the call does nothing.
        if (!(Booleans.areEqual(sender.getState(), StreamState.Closing) ||
                Booleans.areEqual(sender.getState(), StreamState.Failing)) &&
                !(Booleans.areEqual(sender.getState(), StreamState.Closed) ||
                        Booleans.areEqual(sender.getState(), StreamState.Failed))) {

            final boolean paused = sender.evaluatePause(outputs);
            boolean isPauseStateChanged = false;

            // Comparing and storing under pauseLock means two runs for the same SSRC that compute
            // the same flag record one flip, and only that run logs and sends a frame.
            synchronized (sender.pauseLock) {
                if (!Booleans.areEqual(paused, sender.pausedBySsrc.get(ssrc))) {
                    sender.pausedBySsrc.put(ssrc, paused);
                    isPauseStateChanged = true;
                }
            }

            if (isPauseStateChanged) {
                // Only the first output's maximum encoding is read; its rtpStreamId is overwritten
                // with the id the sender maps to this SSRC, and a null id selects the shorter log
                // message.
                final EncodingInfo taken = outputs[0].getMaxOutputEncoding();
                taken.rtpStreamId = sender.getRtpStreamId(ssrc);

                if (paused) {
                    if (taken.rtpStreamId == null) {
                        RtpSender.logger.debug(Strings.formatTwoArgs(
                                "{0} stream encoding with SSRC {1} has paused.",
                                sender.mediaType.toString(),
                                Long.valueOf(taken.ssrc).toString()
                        ));
                    } else {
                        RtpSender.logger.debug(Strings.formatThreeArgs(
                                "{0} stream encoding with SSRC {1} and RTP stream ID {2} has paused.",
                                sender.mediaType.toString(),
                                Long.valueOf(taken.ssrc).toString(),
                                taken.rtpStreamId
                        ));
                    }
                    // A pause is signalled by a feedback frame created with 0 as its first
                    // argument for this SSRC.
                    final RtcpFeedbackFrame always = RtcpFeedbackFrame.create(0, ssrc);
                    sender.processControlFrameResponses(new MediaControlFrame[]{always});
                } else {
                    if (taken.rtpStreamId == null) {
                        RtpSender.logger.debug(Strings.formatTwoArgs(
                                "{0} stream encoding with SSRC {1} has resumed.",
                                sender.mediaType.toString(),
                                Long.valueOf(taken.ssrc).toString()
                        ));
                    } else {
                        RtpSender.logger.debug(Strings.formatThreeArgs(
                                "{0} stream encoding with SSRC {1} and RTP stream ID {2} has resumed.",
                                sender.mediaType.toString(),
                                Long.valueOf(taken.ssrc).toString(),
                                taken.rtpStreamId
                        ));
                    }
                    // On resume the frame is created with the maximum output encoding's bitrate
                    // instead of 0.
                    final RtcpFeedbackFrame always = RtcpFeedbackFrame.create(taken.bitrate, ssrc);
                    sender.processControlFrameResponses(new MediaControlFrame[]{always});
                }
            }
            // This step runs whether or not the flag flipped above; it evaluates the sender's
            // inputs rather than this action's outputs and stores the result only when it differs.
            final boolean anyUnpaused = sender.evaluatePause(sender.getInputs());
            if (!Booleans.areEqual(sender.inputPauseState, anyUnpaused)) {
                sender.inputPauseState = anyUnpaused;
            }
        }
    }
}
