package app.transport;

/**
 * Settings of the delay buffer of an RTP receiver: a receiver given one holds its frames in a
 * delay buffer before they are delivered.
 */
public class BufferConfig {
}
