/*
 * Holds one simulcast stream ID, which may not be null, together with a flag that marks the stream
 * as paused.
 */
package sdp.rtp;

public class SimulcastStream {

  public SimulcastStream(String streamId, boolean paused) {
    if (streamId == null) {
      throw new RuntimeException(new Exception("Simulcast stream 'ID' cannot be null."));
    }
    this.streamId = streamId;
    this.paused = paused;
  }

  public String streamId;
  public boolean paused;
}
