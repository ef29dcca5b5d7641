/*
 * Stand-in for the DoraemonKit debug tool (com.didichuxing.doraemonkit.kit.IKit): one tool of the
 * debug panel.
 */
package com.didichuxing.doraemonkit.kit;

import android.content.Context;

public interface IKit {

    int getCategory();

    /** The tool's name, a string resource. */
    int getName();

    /** The tool's icon, a drawable resource. */
    int getIcon();

    void onClick(Context context);

    /** Called once when the tool is installed with the app. */
    void onAppInit(Context context);
}
