/*
 * Holds an initially empty String-to-BOMeeting map for IBOData; the constructor ignores its id.
 */
package app.meeting;

import java.util.HashMap;
import java.util.Map;

import us.zoom.sdk.IBOData;

public class BODataImpl implements IBOData {

    public Map<String,BOMeeting> dataMap = new HashMap<>();

    public BODataImpl(long id) {
    }
}
