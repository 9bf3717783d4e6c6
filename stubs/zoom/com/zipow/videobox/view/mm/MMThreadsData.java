/** Stand-in for the Zoom SDK's page holder of a thread or comment list (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view.mm;

/** The pages loaded so far: each page's result under its anchor. */
public class MMThreadsData {
    public java.util.Map<String, Object> a = new java.util.LinkedHashMap<>();

    /** Keeps a loaded page (a ThreadDataResult or CommentDataResult) under its anchor. */
    public void b(Object result, String anchor) { a.put(anchor, result); }
}
