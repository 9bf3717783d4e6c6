/*
 * Tracks a collapsed or expanded title state, starting collapsed. onUpdate asks the subclass
 * through needCollapse and, only when the answer differs from the stored state, flips it and calls
 * onCollapsed or onExpanded with animation. setCollapsed stores a state unconditionally and
 * reapplies it without animation.
 */
package com.brivivel.android.app.widget.behavior.animators;

import com.brivivel.android.app.widget.behavior.AnimatableAppBarBehavior;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbstractCollapsibleTitleAnimator implements AnimatableAppBarBehavior.TitleAnimator {

    private final AtomicBoolean collapsed = new AtomicBoolean(true);

    public abstract void onCollapsed(boolean animate);

    public abstract void onExpanded(boolean animate);

    public abstract boolean needCollapse();

    public boolean isCollapsed(){
        return collapsed.get();
    }

    @Override
    public boolean onUpdate() {
        boolean collapsedValue = needCollapse();
        // compareAndSet succeeds only when the stored value is the opposite of the new one, so
        // repeated calls with the same answer return false and skip the callbacks.
        boolean result = collapsed.compareAndSet(!collapsedValue, collapsedValue);
        if(result){
            onStateChanged(true);
        }
        return result;
    }

    /**
     * Reapplies content even when the state is unchanged, which callers use to refresh what is
     * shown.
     */
    public void setCollapsed(boolean collapsed){
        this.collapsed.set(collapsed);
        onStateChanged(false);
    }

    private void onStateChanged(boolean animate){
        if(this.collapsed.get()){
            onCollapsed(animate);
        } else {
            onExpanded(animate);
        }
    }
}
