/*
 * Stand-in for com.futuremind.recyclerfastscroll:fastscroll (ViewBehavior), which Maven Central
 * does not serve.
 */
package com.futuremind.recyclerviewfastscroll.viewprovider;

/**
 * How the handle or the bubble reacts to the user's drag and to list scrolling.
 */
public interface ViewBehavior {
    void onHandleGrabbed();

    void onHandleReleased();

    void onScrollStarted();

    void onScrollFinished();
}
