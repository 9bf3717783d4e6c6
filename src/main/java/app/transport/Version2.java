/*
 * Plain holder for a version as major, minor, build and a timestamp; the three-argument
 * constructor sets the timestamp to 0.
 */
package app.transport;

public class Version2 {
    public Version2(int major, int minor, long build) {
        this.major = major;
        this.minor = minor;
        this.timestamp = 0L;
        this.build = build;
    }

    public Version2(int major, int minor, long timestamp, long build) {
        this.major = major;
        this.minor = minor;
        this.timestamp = timestamp;
        this.build = build;
    }

    public int major;
    public int minor;
    public long timestamp;
    public long build;

}
