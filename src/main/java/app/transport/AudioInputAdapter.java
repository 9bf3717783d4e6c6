/*
 * Adapts the source list base class to audio by turning its collected list into a typed audio
 * input array.
 */
package app.transport;

import fm.lanvozo.IAudioInput;
import fm.lanvozo.IAudioOutput;

import java.util.ArrayList;

public class AudioInputAdapter extends AudioSourceList {
  public AudioInputAdapter(final IAudioOutput audioOutput) {
    super(audioOutput);
  }

  @Override
  public Object[] toAudioInputs(final ArrayList audioInputs) {
    // The zero-length array lets toArray size the result; any non-audio element makes it throw.
    return (IAudioInput[]) audioInputs.toArray(new IAudioInput[0]);
  }
}
