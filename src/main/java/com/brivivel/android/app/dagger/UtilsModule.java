/*
 * Abstract method maps an AndroidFileDownloader parameter to the FileDownloader type, with no body
 * or state.
 */
package com.brivivel.android.app.dagger;

import com.brivivel.android.app.utils.file.AndroidFileDownloader;
import com.brivivel.android.app.utils.file.FileDownloader;

public abstract class UtilsModule {

    public abstract FileDownloader fileDownloader(AndroidFileDownloader downloader);

}
