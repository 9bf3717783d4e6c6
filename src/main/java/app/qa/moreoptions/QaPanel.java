package app.qa.moreoptions;

/** The Q&A panel's question box: the keyboard's send action sends the question. */
public abstract class QaPanel {
    public abstract void onSendAction();
}
