/*
 * Drives SessionDescriptionState from streams to a serialized offer and back. It then feeds a
 * reordered answer to buildIndexMap and checks the stored mapping from local stream order to
 * answer section order.
 */
package app.transport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fm.lanvozo.Promise;

import org.junit.Test;

import sdp.attributes.SessionDescriptionData;

public class SessionDescriptionStateTest {

    /** The local offer goes through Response2's wire form, and the remote answer's section order drives the index map. */
    @Test
    public void offerRoundTripsAndAnswerOrderMapsCandidateIndexes() {
        AudioStream audio = new AudioStream(null);
        audio.bundleId = "a0";
        VideoStream video = new VideoStream(null, null);
        video.bundleId = "v1";

        SessionDescriptionState state = new SessionDescriptionState();
        state.applyStreams(new AudioStream[] {audio}, new VideoStream[] {video}, null);
        Promise<Response2> promise = new Promise<Response2>();
        // The true flag yields an offer, and the promise already holds the result when it is read
        // on the next step.
        state.createDescription(true, null, promise);

        Response2 offer = Response2.parse(promise.getResult().serialize());
        assertTrue(offer.isOffer());
        assertEquals(2, offer.sdpMessage.getMediaDescriptions().length);
        assertArrayEquals(new String[] {"a0", "v1"}, offer.sdpMessage.getMediaAttributes()[0].getIds());

        // The answer lists video first: the audio stream's candidates belong to section 1.
        SessionDescriptionData answer = SessionDescriptionData.parse(offer.sdpMessage.toString()
                .replace("a=mid:a0", "a=mid:tmp").replace("a=mid:v1", "a=mid:a0").replace("a=mid:tmp", "a=mid:v1"));
        // The answer swaps the two mid values through a temporary name, so the second replace does
        // not undo the first.
        state.indexMap = SessionDescriptionState.buildIndexMap(answer, state.remoteIds, state.localIds, SessionDescriptionState.newIndexArray(), true);
        state.resetIndexMap();
        // Audio, first in the offer, maps to answer section 1, and video maps to section 0.
        assertArrayEquals(new int[] {1, 0}, state.indexMapping.indexes);
    }
}
