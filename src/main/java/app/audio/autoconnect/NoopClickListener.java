/*
 * A dialog button listener that ignores every click; the DialogRatified passed to its constructor
 * is not stored.
 */
package app.audio.autoconnect;

import android.content.DialogInterface;

public class NoopClickListener implements DialogInterface.OnClickListener {
    public NoopClickListener(DialogRatified host) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
