/*
 * Single list item that stands for the do-not-ask-again row.
 */
package com.brivivel.android.app.fragments.schedule

object DoNotAskAgain
