/*
 * Wraps the streams of one simulcast list and rejects a null or empty array.
 */
package sdp.rtp;

public class SimulcastStreamList {

  public SimulcastStreamList(SimulcastStream[] streams) {
    if (streams == null) {
      throw new RuntimeException(new Exception("Simulcast stream 'IDs' cannot be null."));
    }
    // An empty array is assigned first, but the constructor then throws, so no instance with zero
    // streams is returned.
    this.streams = streams;
    if (streams.length == 0) {
      throw new RuntimeException(new Exception("Simulcast stream requires at least one ID."));
    }
  }

  public SimulcastStream[] streams;
}
