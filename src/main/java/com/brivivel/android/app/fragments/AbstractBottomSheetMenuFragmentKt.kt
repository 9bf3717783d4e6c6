/*
 * Gives the bottom sheet menu its items, then shows it.
 */
@file:JvmName("AbstractBottomSheetMenuFragmentKt")

package com.brivivel.android.app.fragments

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import java.util.ArrayList

fun <T : BottomMenuItem> AbstractBottomSheetMenuFragment<T>.show(fragmentManager: FragmentManager, tag: String, items: ArrayList<out T> = ArrayList<T>()) {
    // Stores the list where the items getter reads it, so the default empty list gives an empty
    // menu.
    arguments = Bundle().apply { putParcelableArrayList(AbstractBottomSheetMenuFragment.MENU_ITEMS, items) }
    show(fragmentManager, tag)
}
