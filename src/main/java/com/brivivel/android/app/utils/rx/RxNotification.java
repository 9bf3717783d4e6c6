/*
 * A single-constant enum, usable as a payload that carries no data.
 */
package com.brivivel.android.app.utils.rx;

public enum RxNotification {
    NOTIFICATION
}
