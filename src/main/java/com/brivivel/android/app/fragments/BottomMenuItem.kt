/*
 * Menu items must be Parcelable, so they can travel in fragment arguments.
 */
package com.brivivel.android.app.fragments

import android.os.Parcelable

interface BottomMenuItem : Parcelable
