/*
 * Lets callers reach shared app state and the context and activity helpers as plain functions: the
 * getters and setters read or write a top-level var directly, and every other call passes its
 * first argument on as the receiver of the matching extension. The three View extensions at the
 * end are the only ones with bodies of their own, setting a view's visibility.
 */
package com.example.chatdiary.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedDispatcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.example.chatdiary.data.local.data_store.DataStoreProvider
import com.example.chatdiary.data.local.shared_pref.SharedPref

/*
 * The other forms in which callers reach the helpers of ExtensionFun.kt: accessor functions for
 * its top-level vars, and the extension functions with their receiver passed as the first argument.
 * They sit in their own file because beside their definitions they clash on the JVM. Each hands on
 * to its definition.
 */

fun getSharedPref(): SharedPref? = sharedPref

fun getDataStoreProvider(): DataStoreProvider? = dataStoreProvider

/**
 * The dialog slot is one shared var, so this returns whatever dialog was stored last, or null.
 */
fun getMyDialog(): Dialog? = myDialog

/**
 * Overwrites the slot: the dialog it held before is no longer reachable through it, and null
 * empties it.
 */
fun setMyDialog(dialog: Dialog?) {
    myDialog = dialog
}

/**
 * Only one native-ad hide callback is kept; each call replaces the one before.
 */
fun setHideNativeADListener(hideListener: (Boolean) -> Unit) {
    hideNativeADListener = hideListener
}

/**
 * Like the hide callback, a single slot: the newest listener replaces the previous one.
 */
fun setListener(newListener: () -> Unit) {
    listener = newListener
}

fun isAlreadyPurchased(context: Context): Boolean = context.isAlreadyPurchased()

fun isNetworkConnected(context: Context): Boolean = context.isNetworkConnected()

fun showToast(context: Context, message: String) = context.showToast(message)

fun <T> openActivity(context: Context, activityClass: Class<T>) = context.openActivity(activityClass)

fun <T> openActivityWithParameter(context: Context, activityClass: Class<T>, key: String, value: String) =
    context.openActivityWithParameter(activityClass, key, value)

fun activityBackPress(
    owner: LifecycleOwner,
    onBackPressedDispatcher: OnBackPressedDispatcher,
    backPressListener: () -> Unit
) = owner.activityBackPress(onBackPressedDispatcher, backPressListener)

fun showLoadingDialog(context: Context, title: String): Dialog = context.showLoadingDialog(title)

fun showImage(context: Context, path: String, view: ImageView) = context.showImage(path, view)

fun checkPermissions(context: Context): Boolean = context.checkPermissions()

fun showPermissionDialog(activity: FragmentActivity, onPermissionGranted: () -> Unit) =
    activity.showPermissionDialog(onPermissionGranted)

fun selectUnselectCardView(activity: Activity, select: ConstraintLayout, unSelect1: ConstraintLayout, unSelect2: ConstraintLayout) =
    activity.selectUnselectCardView(select, unSelect1, unSelect2)

fun selectUnselectOfferTextview(activity: Activity, select: TextView, unSelect1: TextView, unSelect2: TextView) =
    activity.selectUnselectOfferTextview(select, unSelect1, unSelect2)

fun selectUnselectPriceTextview(activity: Activity, select: TextView, unSelect1: TextView, unSelect2: TextView) =
    activity.selectUnselectPriceTextview(select, unSelect1, unSelect2)

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Unlike invisible, gone also gives up the view's space in the layout.
 */
fun View.gone() {
    visibility = View.GONE
}

/**
 * The view keeps its space in the layout while hidden.
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}
