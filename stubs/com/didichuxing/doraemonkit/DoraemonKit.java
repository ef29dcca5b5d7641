/*
 * Stand-in for the DoraemonKit debug tool (com.didichuxing.doraemonkit.DoraemonKit), debug builds
 * only. Its floating debug panel is not part of this stand-in; install keeps the app's own tools
 * and gives each its onAppInit call, as the tool does on install.
 */
package com.didichuxing.doraemonkit;

import android.app.Application;

import com.didichuxing.doraemonkit.kit.IKit;

import java.util.ArrayList;
import java.util.List;

public class DoraemonKit {
    private static final List<IKit> KITS = new ArrayList<>();

    public static void install(Application app, List<IKit> selfKits) {
        if (selfKits == null) {
            return;
        }
        for (IKit kit : selfKits) {
            if (!KITS.contains(kit)) {
                KITS.add(kit);
                kit.onAppInit(app);
            }
        }
    }

    /** The tools installed so far. */
    public static List<IKit> getKits() {
        return new ArrayList<>(KITS);
    }
}
