package app.rx;

import com.brivivel.android.app.model.exceptions.ExplainedException;
import com.brivivel.android.app.rpc.JsonRpcException;

import io.reactivex.rxjava3.functions.Function;

/**
 * Implementation of class [io.reactivex.rxjava3.functions.Function], which maps error throwable
 * to [ExplainedException] on subscription to a target observable.
 *
 * Map maybe represented as:
 *   even strings — expected error message of [JsonRpcException]
 *   odd strings — explanation message
 *
 * If [JsonRpcException] contains one of the expected messages, then returns
 * [ExplainedException] with corresponding explanation message inside.
 *
 * If the array has an odd number of strings, the last string is returned as explanation
 * message for any unexpected error message.
 *
 * Example:
 *
 *   MessageMappingFunction("long", "short")
 *                  or
 *   MessageMappingFunction("long", "short", "other")
 *
 * If error message contains "long" [ExplainedException] will return error message "short" to
 * observable.
 *
 * In the second example, if error message does not contain "long" then [ExplainedException]
 * will return "other" error message.
 *
 * Errors other than [JsonRpcException] are not mapped.
 *
 * @param messages is an array of strings representing map of error messages to explanation
 */
public final class MessageMappingFunction implements Function {
    public final String[] messages;

    @Override
    public final Object apply(Object value) {
        Throwable t = (Throwable) value;
        if (t instanceof JsonRpcException) {

            // If the RPC error has no message, the contains call below throws
            // NullPointerException.
            String message = ((JsonRpcException) t).mRpcError.message;

            // The loop stops before length - 1, so a trailing unpaired string is never read as a
            // pattern. Pairs are tried in order and the first match wins: ("a","x","ab","y") on
            // "ab" gives "x".
            for (int i = 0; i < messages.length - 1; i += 2) {
                String errorMessage = messages[i];
                String returnMessage = messages[i + 1];
                if (message.contains(errorMessage)) {
                    return new ExplainedException(returnMessage, t);
                }
            }

            // Reached only when no pattern matched. With an even count, including an empty array,
            // the original exception is returned unchanged.
            if (messages.length % 2 == 1) {
                String lastMessage = messages[messages.length - 1];
                t = new ExplainedException(lastMessage, t);
            }
            return t;
        }
        return t;
    }

    public MessageMappingFunction(String[] messages) {
        // The array is kept by reference, so later changes made by the caller alter the mapping.
        this.messages = messages;
    }
}
