package com.example.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1269;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class TotemComboClient implements ClientModInitializer {

    /** Tracks whether the keybind was pressed last tick (for just-pressed detection). */
    private boolean wasPressed = false;

    @Override
    public void onInitializeClient() {
        TotemComboConfig.autoDetect();

        // When a player attacks an entity → start tracking the entity as the target.
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // This fires for every attacked entity, not only players, so any entity's UUID can
            // become a tracked victim.
            TotemComboTracker.onPlayerHit(player.method_5667(), entity.method_5667());
            return class_1269.field_5811;
        });

        // Register HUD overlay.
        HudRenderCallback.EVENT.register(new TotemComboHud());

        // Keybind: Ctrl + Alt + Y → open settings screen.
        // Polled manually with raw GLFW key state.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1755 != null) {
                wasPressed = false; // reset so re-holding after closing works
                return;
            }

            long win = GLFW.glfwGetCurrentContext();
            // Without a current GLFW context there is no window to poll.
            if (win == 0) return;

            // glfwGetKey returns GLFW_PRESS while a key is held, and either the left or the right
            // modifier counts.
            boolean ctrl = GLFW.glfwGetKey(win, GLFW.GLFW_KEY_LEFT_CONTROL) == GLFW.GLFW_PRESS
                       || GLFW.glfwGetKey(win, GLFW.GLFW_KEY_RIGHT_CONTROL) == GLFW.GLFW_PRESS;
            boolean alt  = GLFW.glfwGetKey(win, GLFW.GLFW_KEY_LEFT_ALT)   == GLFW.GLFW_PRESS
                       || GLFW.glfwGetKey(win, GLFW.GLFW_KEY_RIGHT_ALT)   == GLFW.GLFW_PRESS;
            boolean y    = GLFW.glfwGetKey(win, GLFW.GLFW_KEY_Y) == GLFW.GLFW_PRESS;

            boolean pressed = ctrl && alt && y;

            // Edge detection: the screen opens only on the tick the full chord becomes held, not
            // on every tick it stays held.
            if (pressed && !wasPressed) {
                client.method_1507(new TotemComboScreen());
            }
            wasPressed = pressed;
        });
    }
}
