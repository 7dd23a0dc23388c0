package com.example.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Client-side HUD style configuration.
 *
 * The ReGlass glassmorphism style is selected automatically on client init
 * when the ReGlass mod is loaded, and can be toggled from the settings screen.
 */
@Environment(EnvType.CLIENT)
public class TotemComboConfig {

    @Environment(EnvType.CLIENT)
    public enum HudStyle {
        /** Dark semi-transparent pill — no extra dependencies. */
        SIMPLE,
        /**
         * Glassmorphism frosted-glass pill via ReGlass.
         * Requires ReGlass installed.
         */
        REGLASS
    }

    /** Current HUD style; switched to REGLASS by autoDetect() if ReGlass is installed. */
    public static HudStyle hudStyle = HudStyle.SIMPLE;

    /**
     * Returns true at runtime if the ReGlass mod is actually present.
     */
    public static boolean isReGlassAvailable() {
        // This id string must match ReGlass's own mod id, or REGLASS is never selected.
        return FabricLoader.getInstance().isModLoaded("reglass");
    }

    /** Call once on client init to auto-select the best style available. */
    public static void autoDetect() {
        // This only upgrades to REGLASS; with ReGlass absent, the SIMPLE default stays.
        if (isReGlassAvailable()) {
            hudStyle = HudStyle.REGLASS;
        }
    }

    /** Cycles Simple ↔ ReGlass. Stays on Simple if ReGlass is absent. */
    public static void toggleStyle() {
        // From REGLASS the toggle always returns to SIMPLE; from SIMPLE it moves only when ReGlass
        // is loaded.
        if (hudStyle == HudStyle.SIMPLE) {
            if (isReGlassAvailable()) hudStyle = HudStyle.REGLASS;
        } else {
            hudStyle = HudStyle.SIMPLE;
        }
    }
}
