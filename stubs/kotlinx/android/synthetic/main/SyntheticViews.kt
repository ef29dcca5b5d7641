/*
 * Stand-in for the view accessors that the Kotlin Android Extensions compiler plug-in generates
 * (kotlinx.android.synthetic.main.<layout>), which cannot run here. The accessors of each layout
 * live in the package the app imports; they look their view up by id each time, like the plug-in
 * without its cache, and give null (not an exception) when the view is not there.
 */
package kotlinx.android.synthetic.main

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment

@Suppress("UNCHECKED_CAST")
internal fun <T> Activity.syntheticView(id: Int): T = findViewById<View>(id) as T

@Suppress("UNCHECKED_CAST")
internal fun <T> Dialog.syntheticView(id: Int): T = findViewById<View>(id) as T

@Suppress("UNCHECKED_CAST")
internal fun <T> Fragment.syntheticView(id: Int): T = view?.findViewById<View>(id) as T

@Suppress("UNCHECKED_CAST")
internal fun <T> View.syntheticView(id: Int): T = findViewById<View>(id) as T
