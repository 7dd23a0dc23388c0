package com.example;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shared mod initializer.
 * The actual combo tracking and HUD rendering lives in client-only classes.
 */
public class TotemCombo implements ModInitializer {

    /**
     * MOD_ID also names the SLF4J logger that the client classes write through.
     */
    public static final String MOD_ID = "totem-combo";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("[TotemCombo] Mod initialized.");
    }
}
