package fm.lanvozo;

/**
 * A callback that takes one argument.
 */
public interface IAction1<T> {
    void invoke(T p);
}
