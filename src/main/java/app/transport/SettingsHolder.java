/*
 * Message2 that also carries a SettingsData object in its settings field.
 */
package app.transport;

public class SettingsHolder extends Message2
{
  public SettingsData settings;
}
