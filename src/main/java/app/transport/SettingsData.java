package app.transport;

/**
 * The settings a SettingsHolder message carries; only stored there.
 */
public class SettingsData {
}
