/*
 * Gives all loggers one shared set of static collaborators: an output queue, state holder, thread
 * poster and config holder. These are created once, when the class is first initialized.
 * Constructors only pass the name on to Logger.
 */
package app.transport;

public class ClassLogger extends Logger {
    public static OutputQueue<?> outputQueue;
    public static StateHolder state;
    public static ThreadPoster poster;
    public static ConfigHolder2 config;

    public ClassLogger(String name) {
        super(name);
    }

    static {
        outputQueue = new OutputQueue<Object>();
        state = new StateHolder();
        // The poster's callback identifies itself through getId with a constant string.
        poster = new ThreadPoster(new ActionCallback() {
            @Override
            public void invoke(Object holder) {
                final ThreadPoster context = (ThreadPoster) holder;

            }

            @Override
            public String getId() {
                return "fm.lanvozo.AsyncLogger.logLoop";
            }
        });
        config = new ConfigHolder2();
    }
}
