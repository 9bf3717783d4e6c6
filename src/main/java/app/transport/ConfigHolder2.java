package app.transport;

public class ConfigHolder2 {
    public Counter config;

    public ConfigHolder2()
    {
        // Starts from a Counter built from 0, so config is non-null right after construction.
        this.config = new Counter(0);
    }
}
