/*
 * Typed collection of VideoFormat items: toArray turns a raw list into a VideoFormat array, and
 * createEmpty returns a new, empty adapter of the same kind.
 */
package app.transport;

import fm.lanvozo.VideoFormat;

import java.util.ArrayList;

public class VideoFormatListAdapter extends MediaFormatCollection<VideoFormat, VideoFormatListAdapter>
{
  @Override
  public Object[] toArray(ArrayList lst)
  {
    return (VideoFormat[])lst.toArray(new VideoFormat[0]);
  }

  @Override
  public SyncCollection createEmpty()
  {
    return new VideoFormatListAdapter();
  }
}
