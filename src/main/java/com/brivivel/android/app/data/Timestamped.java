package com.brivivel.android.app.data;

import java.util.Date;

/**
 * Anything the lists sort by time.
 */
public interface Timestamped {
    Date getTimeStamp();
}
