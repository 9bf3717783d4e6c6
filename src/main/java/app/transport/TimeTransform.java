/*
 * Invocable that serializes a CandidateInfo item with a new TimeConverter and returns the result.
 */
package app.transport;

public final class TimeTransform implements Invocable {

    @Override
    public Object invoke(Object item) {
        return IdGenerator2.serialize((CandidateInfo) item, new TimeConverter());
    }

}
