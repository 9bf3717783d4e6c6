package app.transport;

/**
 * Holds up to three AdviceTerm parts; any left unset stays null.
 */
public class Advice extends AdviceTerm
{
  public AdviceTerm first;
  public AdviceTerm second;
  public AdviceTerm third;
}
