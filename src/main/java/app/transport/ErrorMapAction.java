/*
 * Writes an error into a string map. The numeric code goes under "code" as decimal text and, when
 * an exception message exists, its IdGenerator2-formatted form goes under "message".
 */
package app.transport;

import fm.lanvozo.IAction2;

import java.util.HashMap;

public final class ErrorMapAction implements IAction2 {
    public final fm.lanvozo.Error error;

    public ErrorMapAction(fm.lanvozo.Error error) {
        this.error = error;
    }

    @Override
    public void invoke(Object errorObject, Object mapObject) {
        fm.lanvozo.Error source = (fm.lanvozo.Error) errorObject;
        HashMap<String, String> map = (HashMap) mapObject;
        map.put("code", Integer.valueOf(source.code.getCode()).toString());
        if (source.getExceptionMessage() != null) {
            map.put("message", IdGenerator2.formatMessage(source.getExceptionMessage()));
        }
    }

}
