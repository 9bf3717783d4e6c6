/*
 * Opens a participant's menu on click by passing the opening callback a fresh MutedStateFunction
 * that wraps the stored holder.
 */
package app.chat.details.viewholders;

import android.view.View;

import com.brivivel.android.app.adapters.chat.details.ParticipantViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ParticipantMenuClickListener implements View.OnClickListener {

    public final Function1<Function0<Boolean>, Unit> openMenu;

    public final ParticipantViewHolder holder;

    /**
     * The menu reads the holder's show-menu action only when it invokes the wrapper, not at click
     * time.
     */
    public void onClick(View clickedView) {
        this.openMenu.invoke(new MutedStateFunction(this.holder));
    }

    public ParticipantMenuClickListener(Function1<Function0<Boolean>, Unit> openMenu, ParticipantViewHolder holder) {
        super();
        this.openMenu = openMenu;
        this.holder = holder;
    }
}
