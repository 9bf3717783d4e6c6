/*
 * Opens a participant's menu on click, handing the opening callback a new
 * ParticipantMutedStateFunction built around the stored holder.
 */
package app.chat.participants.viewholders;

import android.view.View;

import com.brivivel.android.app.adapters.chat.participants.ParticipantViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ParticipantMenuClickListener implements View.OnClickListener {

    public final Function1<Function0<Boolean>, Unit> openMenu;

    public final ParticipantViewHolder holder;

    /**
     * Each click builds a new wrapper, and the holder's show-menu action runs only when the menu
     * invokes it.
     */
    public void onClick(View clickedView) {
        this.openMenu.invoke(new ParticipantMutedStateFunction(this.holder));
    }

    public ParticipantMenuClickListener(Function1<Function0<Boolean>, Unit> openMenu, ParticipantViewHolder holder) {
        super();
        this.openMenu = openMenu;
        this.holder = holder;
    }
}
