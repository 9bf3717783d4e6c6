/*
 * Stand-in for the media SDK's libvpx binding (fm.lanvozo.vpx: VP8 and VP9 through native libvpx), which no
 * registry serves for the JVM: the codecs the encoder and decoder name.
 */
package fm.lanvozo.vpx;

public enum Codec {
    Vp8,
    Vp9
}
