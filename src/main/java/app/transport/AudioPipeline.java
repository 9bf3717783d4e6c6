package app.transport;

import fm.lanvozo.AudioFormat;

import java.util.ArrayList;

/** The audio formats of an audio stream's RTP transport. */
public class AudioPipeline extends MediaFormatCollection<AudioFormat, AudioPipeline>
{
  @Override
  public Object[] toArray(ArrayList lst)
  {
    // Throws ArrayStoreException if the list holds anything other than AudioFormat.
    return (AudioFormat[])lst.toArray(new AudioFormat[0]);
  }

  @Override
  public SyncCollection createEmpty()
  {
    return new AudioPipeline();
  }
}
