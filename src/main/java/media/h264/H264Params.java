package media.h264;

/**
 * The frame size an H.264 format is created for.
 */
public class H264Params
{
    private final int width;
    private final int height;

    public H264Params(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }
}
