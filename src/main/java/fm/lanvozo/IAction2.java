package fm.lanvozo;

/**
 * A callback that takes two arguments.
 */
public interface IAction2<T1, T2> {
    void invoke(T1 p1, T2 p2);
}
