/*
 * Holds one application reference, fixed at construction, for code that needs the running
 * application object.
 */
package app.errors;

import com.brivivel.android.app.BaseBrivivelApplication;

public final class ApplicationHolder {
    public final BaseBrivivelApplication application;

    public ApplicationHolder(BaseBrivivelApplication baseBrivivelApplication) {
        this.application = baseBrivivelApplication;
    }
}
