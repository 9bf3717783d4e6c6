package fm.lanvozo;

/**
 * A callback that takes no argument.
 */
public interface IAction0 {
    void invoke();
}
