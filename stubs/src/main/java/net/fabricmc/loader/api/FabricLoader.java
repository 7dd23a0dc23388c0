package net.fabricmc.loader.api;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for Fabric Loader's API: answers from the mods that the loader agent (com.example.stubs.LoaderAgent) found. */
public class FabricLoader {

    private static final FabricLoader INSTANCE = new FabricLoader();

    private final Set<String> modIds = ConcurrentHashMap.newKeySet();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public void addMod(String id) {
        modIds.add(id);
    }

    public boolean isModLoaded(String id) {
        return modIds.contains(id);
    }
}
