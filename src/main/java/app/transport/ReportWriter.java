package app.transport;

import fm.lanvozo.IAction2;

import java.util.HashMap;

/**
 * Writes a send report (ReportStats) into its string properties.
 */
public final class ReportWriter implements IAction2 {
    @Override
    public void invoke(Object report, Object properties) {
        ((ReportStats) report).writeTo((HashMap<String, String>) properties);
    }
}
