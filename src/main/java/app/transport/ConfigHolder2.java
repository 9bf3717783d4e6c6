package app.transport;

public class ConfigHolder2 {
    public SettingEntry config;

    public ConfigHolder2()
    {
        // Starts from a SettingEntry built from 0, so config is non-null right after construction.
        this.config = new SettingEntry(0);
    }
}
