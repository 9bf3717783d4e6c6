/*
 * Ignores the error it receives and shows an alert with the localized alert title and no-internet
 * message. The context captured at construction is used both to look up the strings and to show
 * the alert.
 */
package app.timeline;

import android.content.Context;

import com.brivivel.android.app.utils.Utils;
import com.brivivel.confa5qt0s.R;

import io.reactivex.rxjava3.functions.Consumer;

public final class NoInternetAlertConsumer implements Consumer {
    public final Context context;

    public NoInternetAlertConsumer(Context context) {
        super();
        this.context = context;
    }

    @Override
    public final void accept(Object error) {
        Context context = this.context;
        Utils.showAlert(context, context.getString(R.string.alert), context.getString(R.string.no_internet_connection));
    }
}
