/*
 * Shared, stateless view action that makes the menu header open the attendee QR codes screen. On
 * each call it builds ATTENDEE_QR_CODES switcher params with empty parameters.
 */
package app.menu.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.navigation.MenuHeaderPresenter;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.SwitcherParams;
import com.brivivel.android.app.ui.navigation.params.Empty;

public final class QrCodesMenuConsumer implements Consumer {

    public static final QrCodesMenuConsumer instance = new QrCodesMenuConsumer();

    @Override
    public void accept(Object view) {
        ((MenuHeaderPresenter.View) view).onShowFragment(SwitcherParams.create(ContentTypes.ATTENDEE_QR_CODES, Empty.create()));
    }
}
