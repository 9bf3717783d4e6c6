/*
 * Holds the transitions for swapping a fragment inside the current activity: shared-element
 * view/name pairs plus enter, exit and shared-element transitions from the AndroidX transition
 * library. The nested Builder gathers them, and build() fixes them into final fields.
 * ScreenTransitionHelper sets the transitions on the fragment and registers the pairs on a new
 * FragmentTransaction. toBuilder() copies all five values into a fresh builder, appending the
 * pairs into that builder's own list.
 */
package com.brivivel.android.app.ui.navigation.transition;

import android.view.View;

import androidx.core.util.Pair;
import androidx.transition.Transition;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field may be null except sharedElements, which is at least an empty list when built
 * through the Builder.
 */
public class FragmentTransitionParams implements TransitionParams {
    public final List<Pair<View, String>> sharedElements;

    public final Transition enterTransition;

    public final Transition exitTransition;

    public final Transition sharedElementEnterTransition;

    public final Transition sharedElementExitTransition;

    private FragmentTransitionParams(List<Pair<View, String>> sharedElements, Transition enterTransition, Transition exitTransition, Transition sharedElementEnterTransition, Transition sharedElementExitTransition) {
        this.sharedElements = sharedElements;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.sharedElementEnterTransition = sharedElementEnterTransition;
        this.sharedElementExitTransition = sharedElementExitTransition;
    }

    @Override
    public Builder toBuilder(){
        return  new Builder()
                .addSharedElements(sharedElements)
                .enterTransition(enterTransition)
                .exitTransition(exitTransition)
                .sharedElementEnterTransition(sharedElementEnterTransition)
                .sharedElementExitTransition(sharedElementExitTransition);
    }

    public static class Builder implements TransitionParams.Builder{

        /**
         * Starts empty and only grows; pairs are kept in call order, duplicates included, and
         * addAll throws on a null list.
         */
        private List<Pair<View, String>> sharedElements = new ArrayList<>();

        private Transition enterTransition;

        private Transition exitTransition;

        private Transition sharedElementEnterTransition;

        private Transition sharedElementExitTransition;

        public Builder addSharedElement(View sharedElement, String sharedElementName){
            sharedElements.add(new Pair<>(sharedElement, sharedElementName));
            return this;
        }

        public Builder addSharedElements(List<Pair<View, String>> newSharedElements){
            sharedElements.addAll(newSharedElements);
            return this;
        }

        public Builder enterTransition(Transition enterTransition) {
            this.enterTransition = enterTransition;
            return this;
        }

        public Builder exitTransition(Transition exitTransition) {
            this.exitTransition = exitTransition;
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
        public FragmentTransitionParams build(){
            // The builder's list is passed on without copying, so later additions on the same
            // builder also reach the built object.
            return new FragmentTransitionParams(
                    sharedElements,
                    enterTransition, exitTransition,
                    sharedElementEnterTransition, sharedElementExitTransition);
        }
    }
}
