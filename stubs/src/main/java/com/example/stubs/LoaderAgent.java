package com.example.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarFile;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

/**
 * Stand-in for Fabric Loader, started as a java agent before the game: it finds each fabric.mod.json on the class
 * path and in ./mods/*.jar, hands their mixin configs to Sponge Mixin, transforms classes as they load, then calls
 * the `main` entrypoints and the `client` ones.
 */
public class LoaderAgent {

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        File[] jars = new File("mods").listFiles((dir, name) -> name.endsWith(".jar"));
        if (jars != null) for (File jar : jars) instrumentation.appendToSystemClassLoaderSearch(new JarFile(jar));

        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
                // Only ids from fabric.mod.json files are registered, so isModLoaded gives false
                // for minecraft or java, which Fabric Loader counts as loaded.
                FabricLoader.getInstance().addMod(mod.get("id").getAsString());
                mods.add(mod);
            }
        }

        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (JsonObject mod : mods) {
            // Each mixins entry is read as a string; Fabric Loader also takes an object with a
            // config field, on which getAsString throws.
            if (mod.has("mixins")) for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
        }
        MixinService.startGame();
        instrumentation.addTransformer(new MixinService.Transformer());

        for (JsonObject mod : mods) for (String name : entrypoints(mod, "main")) {
            ((ModInitializer) Class.forName(name).getConstructor().newInstance()).onInitialize();
        }
        for (JsonObject mod : mods) for (String name : entrypoints(mod, "client")) {
            ((ClientModInitializer) Class.forName(name).getConstructor().newInstance()).onInitializeClient();
        }
    }

    private static List<String> entrypoints(JsonObject mod, String kind) {
        List<String> names = new ArrayList<>();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        if (entrypoints != null && entrypoints.has(kind)) {
            for (JsonElement name : entrypoints.getAsJsonArray(kind)) names.add(name.getAsString());
        }
        return names;
    }
}
