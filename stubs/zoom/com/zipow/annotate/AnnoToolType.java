/** Stand-in for the Zoom SDK class com.zipow.annotate.AnnoToolType (not served by any registry): only the members this app calls. */
package com.zipow.annotate;

public enum AnnoToolType {
    ANNO_TOOL_TYPE_PEN;
}
