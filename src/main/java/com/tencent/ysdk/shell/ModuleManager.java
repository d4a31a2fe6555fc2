/*
 * One shared registry mapping names to modules; both calls lock the instance, a second
 * registration under a name replaces the first, and an unknown name gives null.
 */
package com.tencent.ysdk.shell;

import java.util.HashMap;
import java.util.Map;

/**
 * The registered modules, by name.
 */
public class ModuleManager {
    private static final ModuleManager instance = new ModuleManager();
    private final Map<String, BaseModule> modules = new HashMap<>();

    public static ModuleManager getInstance() {
        return instance;
    }

    public synchronized void registerModule(String name, BaseModule module) {
        modules.put(name, module);
    }

    public synchronized BaseModule getModule(String name) {
        return modules.get(name);
    }
}
