/*
 * Applies one serialized key and value to an Error. For "code" it parses an integer and looks the
 * number up in ErrorCode.byValue; for "message" it sets the exception message. A null key or any
 * other key changes nothing.
 */
package app.transport;

public final class ErrorCodeHandler implements FieldAssigner {
    @Override
    public void invoke(Object state, Object key, Object value) {
        fm.lanvozo.Error error = (fm.lanvozo.Error)state;
        String field = (String)key;
        String fieldValue = (String)value;

        if (field == null) {
            return;
        }

        if (Booleans.areEqual(field, "code")) {
            int errorCodeNumber = IdGenerator2.deserializeInteger(fieldValue).value;
            error.code = ErrorCode.byValue.get(errorCodeNumber);
        }
        else if (Booleans.areEqual(field, "message")) {
            error.setExceptionMessage(IdGenerator2.deserializeString(fieldValue));
        }
    }
}
