/*
 * Stand-in for the view accessors that the Kotlin Android Extensions plug-in generates for the
 * layout dialog_pickpeopleinfo (package kotlinx.android.synthetic.main.dialog_pickpeopleinfo):
 * each property finds the view with that id in a Dialog, or gives null when it is not there.
 */
package kotlinx.android.synthetic.main.dialog_pickpeopleinfo

import android.app.Dialog
import android.widget.EditText
import app.zalletix.R
import kotlinx.android.synthetic.main.syntheticView

val Dialog.et_name: EditText
    get() = syntheticView(R.id.et_name)

val Dialog.et_phone: EditText
    get() = syntheticView(R.id.et_phone)
