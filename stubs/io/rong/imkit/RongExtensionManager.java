/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit.RongExtensionManager): the registered extension
 * modules of the conversation input bar (RongIM.init registers a DefaultExtensionModule).
 */
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();

    private final List<IExtensionModule> modules = new ArrayList<>();
    private String appKey;

    private RongExtensionManager() {
    }

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    /** Called by RongIM.init: the default module goes in first. */
    static void init(String appKey) {
        INSTANCE.appKey = appKey;
        boolean hasDefault = false;
        for (IExtensionModule module : INSTANCE.modules) {
            hasDefault |= module instanceof DefaultExtensionModule;
        }
        if (!hasDefault) {
            INSTANCE.registerExtensionModule(new DefaultExtensionModule());
        }
    }

    public void registerExtensionModule(IExtensionModule extensionModule) {
        if (extensionModule == null || modules.contains(extensionModule)) {
            return;
        }
        modules.add(extensionModule);
        if (appKey != null) {
            extensionModule.onInit(appKey);
        }
    }

    public void unregisterExtensionModule(IExtensionModule extensionModule) {
        modules.remove(extensionModule);
    }

    /** The registered modules (a copy). */
    public List<IExtensionModule> getExtensionModules() {
        return new ArrayList<>(modules);
    }

    void disconnect() {
        for (IExtensionModule module : modules) {
            module.onDisconnect();
        }
    }
}
