/*
 * Holds the settings for opening a screen in a new activity: which event to open, whether to clear
 * the back stack, whether fullscreen screens go through the orientation-controlling activity, the
 * shared-element view/name pairs and the platform window transitions. Values are gathered through
 * the nested fluent Builder, and build() fixes them into final fields. ScreenTransitionHelper
 * reads them to pick the target activity and to build the ActivityOptions bundle. toBuilder()
 * starts a new builder from an existing instance so a caller can derive a variant.
 */
package com.brivivel.android.app.ui.navigation.transition;

import android.transition.Transition;
import android.view.View;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class ActivityTransitionParams implements TransitionParams{
    /**
     * When null, ScreenTransitionHelper falls back to the launching activity's eventId.
     */
    public final String eventId;

    public final boolean postponeTransition;

    /**
     * When true, ScreenTransitionHelper targets the main activity with SINGLE_TOP, CLEAR_TOP and
     * NO_ANIMATION flags, cancels the pending animation and returns no options bundle, so every
     * transition below is ignored.
     */
    public final boolean clearBackStack;
    /**
     * Only read for fragments that start in fullscreen mode, where true picks
     * FullscreenOrientationControlActivity over FullScreenActivity.
     */
    public final boolean orientationHandle;
    /**
     * Each pair is a view and the shared-element name it is matched by; ScreenTransitionHelper
     * converts them to platform pairs for ActivityOptions.makeSceneTransitionAnimation.
     */
    public final List<Pair<View, String>> sharedElements;

    /**
     * A non-null value here, in exitTransition or in either shared-element transition makes
     * ScreenTransitionHelper queue this object and build a scene-transition bundle.
     */
    public final Transition enterTransition;

    public final Transition exitTransition;

    public final Transition returnTransition;

    public final Transition reenterTransition;
    public final Transition sharedElementEnterTransition;

    public final Transition sharedElementExitTransition;

    private ActivityTransitionParams(String eventId, boolean clearBackStack, List<Pair<View, String>> sharedElements, Transition enterTransition, Transition exitTransition, Transition reenterTransition, Transition returnTransition, Transition sharedElementEnterTransition, Transition sharedElementExitTransition, boolean postponeTransition, boolean orientationHandle) {
        this.eventId = eventId;
        this.clearBackStack = clearBackStack;
        this.sharedElements = sharedElements;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.reenterTransition = reenterTransition;
        this.returnTransition = returnTransition;
        this.sharedElementEnterTransition = sharedElementEnterTransition;
        this.sharedElementExitTransition = sharedElementExitTransition;
        this.postponeTransition = postponeTransition;
        this.orientationHandle = orientationHandle;
    }

    @Override
    public Builder toBuilder(){
        // Copies clearBackStack, the shared elements, enter, exit and both shared-element
        // transitions; eventId, postponeTransition, orientationHandle, returnTransition and
        // reenterTransition start at builder defaults (null or false). The pairs are appended into
        // the new builder's own list, so the copy and this object do not share it.
        return  new Builder()
                .clearBackStack(clearBackStack)
                .addSharedElements(sharedElements)
                .enterTransition(enterTransition)
                .exitTransition(exitTransition)
                .sharedElementEnterTransition(sharedElementEnterTransition)
                .sharedElementExitTransition(sharedElementExitTransition);
    }

    /**
     * Every setter returns this for chaining; transitions left unset stay null and flags left
     * unset stay false.
     */
    public static class Builder implements TransitionParams.Builder{
        private String eventId;

        private boolean postponeTransition;

        private boolean clearBackStack;

        private boolean orientationHandle;

        /**
         * Starts empty, so build() never passes a null list; passing null to addSharedElements
         * throws from addAll.
         */
        private List<Pair<View, String>> sharedElements = new ArrayList<>();

        private Transition enterTransition;

        private Transition exitTransition;

        private Transition returnTransition;

        private Transition reenterTransition;

        private Transition sharedElementEnterTransition;

        private Transition sharedElementExitTransition;

        /**
         * Pairs accumulate in call order, and duplicates are kept.
         */
        public Builder addSharedElement(View sharedElement, String sharedElementName){
            sharedElements.add(new Pair<>(sharedElement, sharedElementName));
            return this;
        }


        public Builder addSharedElements(List<Pair<View, String>> newSharedElements){
            sharedElements.addAll(newSharedElements);
            return this;
        }

        public Builder clearBackStack(boolean clearBackStack) {
            this.clearBackStack = clearBackStack;
            return this;
        }

        public Builder enterTransition(Transition enterTransition) {
            this.enterTransition = enterTransition;
            return this;
        }


        public Builder eventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder exitTransition(Transition exitTransition) {
            this.exitTransition = exitTransition;
            return this;
        }

        public Builder orientationHandle(boolean orientationHandle) {
            this.orientationHandle = orientationHandle;
            return this;
        }

        public Builder postponeTransition(boolean postponeTransition) {
            this.postponeTransition = postponeTransition;
            return this;
        }

        public Builder reenterTransition(Transition reenterTransition) {
            this.reenterTransition = reenterTransition;
            return this;
        }

        public Builder returnTransition(Transition returnTransition) {
            this.returnTransition = returnTransition;
            return this;
        }

        public Builder sharedElementEnterTransition(Transition sharedElementEnterTransition) {
            this.sharedElementEnterTransition = sharedElementEnterTransition;
            return this;
        }

        public Builder sharedElementExitTransition(Transition sharedElementExitTransition) {
            this.sharedElementExitTransition = sharedElementExitTransition;
            return this;
        }

        @Override
        public ActivityTransitionParams build(){
            // The builder's own list is handed over rather than a copy, so adding elements to this
            // builder after build() also changes the built object's sharedElements.
            return new ActivityTransitionParams(
                    eventId, clearBackStack, sharedElements,
                    enterTransition, exitTransition, reenterTransition, returnTransition,
                    sharedElementEnterTransition, sharedElementExitTransition,
                    postponeTransition, orientationHandle
            );
        }
    }
}
