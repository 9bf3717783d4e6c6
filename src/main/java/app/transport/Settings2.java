package app.transport;

/**
 * Platform settings of the library: the language of the SDK build and the resampler quality.
 */
public class Settings2 {
    public static Settings2 instance = new Settings2();

    /** This is the Java build of the library. */
    public SdkLanguage language = SdkLanguage.Java;

    public static boolean highQuality = false;
}
