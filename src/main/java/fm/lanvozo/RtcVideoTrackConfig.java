package fm.lanvozo;

/**
 * Video track configuration for RTC.
 */
public class RtcVideoTrackConfig {
}
