package app.audio.autoconnect;

import android.view.View;
import android.widget.EditText;

/**
 * когда поле получает фокус, через полсекунды запускается поиск,
 * если фрагмент всё ещё добавлен и активен, а поле всё ещё в фокусе
 */
public class DelayedFocusListener implements View.OnFocusChangeListener {

    public final SearchFragment owner;

    public DelayedFocusListener(SearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(final View view, boolean b) {
        //при получении фокуса - запускаем поиск с задержкой
        if (b)
            owner.searchBox.postDelayed(new Runnable() {
                public void run() {
                    // The check runs 500 ms later, so the fragment may have been detached or
                    // paused in the meantime.
                    if (!owner.isAdded() || !owner.isResumed())
                        return;

                    // The cast throws ClassCastException if this listener is set on a view other
                    // than an EditText.
                    if (((EditText) view).hasFocus())
                        owner.performSearch();
                }
            }, 500L);
    }
}
