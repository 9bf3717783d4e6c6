package app.transport;

import fm.lanvozo.IAction2;

import java.util.HashMap;

/**
 * Expects a SourceAndReportStats and a HashMap; other types fail with ClassCastException.
 */
public final class MapUpdateAction implements IAction2 {
    @Override
    public void invoke(Object arg1, Object arg2) {
        ((SourceAndReportStats) arg1).writeTo(((HashMap) arg2));
    }
}
