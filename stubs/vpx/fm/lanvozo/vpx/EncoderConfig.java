/*
 * Stand-in for the media SDK's libvpx binding (fm.lanvozo.vpx), which no registry serves for the JVM: the
 * encoder's settings that the app's encoders change.
 */
package fm.lanvozo.vpx;

public class EncoderConfig {
    private int cpu;

    /** libvpx's speed setting (cpu-used): higher is faster at lower quality. */
    public void setCpu(int value) {
        cpu = value;
    }
}
