/*
 * Plain holder for a track's name, codec, language and option strings.
 */
package app.codec.config;

public class TrackConfig {
    public String name;
    public String codec;
    public String language;
    public String[] options;
}
