/*
 * Carries the ids and times a thread or comments screen opens with. They are filled through the
 * Builder and flattened by toBundle into a Bundle under fixed string keys.
 */
package app.chat.threads;

import android.os.Bundle;

/** What a thread or comments screen opens on: the session, the message, and for a comment its thread. */
public class ThreadArgs {
    public String sessionId;
    public String messageId;
    public long serverTime;
    public boolean comment;
    public String threadId;
    public long threadTime;

    /** The arguments as the screens read them. */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", sessionId);
        bundle.putString("messageId", messageId);
        bundle.putLong("serverTime", serverTime);
        // The key isComment differs from the field name; screens reading the bundle must use these
        // exact key strings.
        bundle.putBoolean("isComment", comment);
        bundle.putString("threadId", threadId);
        bundle.putLong("threadTime", threadTime);
        return bundle;
    }

    public static class Builder {
        /**
         * The builder fills a single instance and build returns that same object, so setters
         * called after build still change it and a second build gives the same instance.
         */
        private final ThreadArgs args = new ThreadArgs();

        public Builder setSessionId(String sessionId) { args.sessionId = sessionId; return this; }
        public Builder setMessageId(String messageId) { args.messageId = messageId; return this; }
        public Builder setServerTime(long serverTime) { args.serverTime = serverTime; return this; }
        public Builder setComment(boolean comment) { args.comment = comment; return this; }
        public Builder setThreadId(String threadId) { args.threadId = threadId; return this; }
        public Builder setThreadTime(long threadTime) { args.threadTime = threadTime; return this; }

        public ThreadArgs build() { return args; }
    }
}
