/*
 * Settings screen that draws a dimmed backdrop and a centered panel, then fills it with the local
 * player's combo, target name and a countdown bar read from TotemComboTracker on every frame. The
 * panel uses ReGlassHelper's frosted glass when TotemComboConfig.hudStyle is REGLASS and a dark
 * fill otherwise. Initialization adds a style toggle that rewrites its own label and a close
 * button.
 */
package com.example.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * Settings panel opened with Ctrl+Alt+Y.
 * Shows the current combo info, target name, a style toggle,
 * and a bar that counts down to combo expiry.
 */
@Environment(EnvType.CLIENT)
public class TotemComboScreen extends class_437 {

    private static final class_1799 TOTEM = new class_1799(class_1802.field_8288);

    public TotemComboScreen() {
        super(class_2561.method_43470("Totem Combo"));
    }

    @Override
    protected void method_25426() {
        int btnW = 180;
        int btnX = this.field_22789 / 2 - btnW / 2;
        // Buttons sit at height/2 + 30 and height/2 + 54, so both stay centered below the stats
        // whatever the window size.
        int panelY = this.field_22790 / 2 - 65;

        // Style toggle — the label is refreshed after each click.
        this.method_37063(class_4185.method_46430(getStyleLabel(), btn -> {
            TotemComboConfig.toggleStyle();
            // The label is rebuilt after toggling so it names the style now in effect.
            btn.method_25355(getStyleLabel());
        }).method_46434(btnX, panelY + 95, btnW, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Close"), btn -> method_25419())
            .method_46434(btnX, panelY + 119, btnW, 20).method_46431());
    }

    /**
     * Without ReGlass the label is fixed to Simple, since toggleStyle never leaves Simple in that
     * case.
     */
    private class_2561 getStyleLabel() {
        boolean reglassAvail = TotemComboConfig.isReGlassAvailable();
        String current = TotemComboConfig.hudStyle == TotemComboConfig.HudStyle.SIMPLE ? "Simple" : "ReGlass";
        if (!reglassAvail) {
            return class_2561.method_43470("Style: Simple (ReGlass not installed)");
        }
        return class_2561.method_43470("Style: " + current);
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        // Translucent black over the whole screen, drawn before the panel so the panel stays
        // opaque above it.
        graphics.method_25294(0, 0, this.field_22789, this.field_22790, 0x88000000);

        int panelW = 220;
        int panelH = 150;
        int panelX = this.field_22789 / 2 - panelW / 2;
        // Example: on a 480-pixel-tall screen the panel spans rows 165 to 315.
        int panelY = this.field_22790 / 2 - panelH / 2;

        if (TotemComboConfig.hudStyle == TotemComboConfig.HudStyle.REGLASS) {
            // Frosted-glass backdrop — matches the HUD style
            ReGlassHelper.applyBlur(graphics);
            ReGlassHelper.renderGlass(graphics, panelX, panelY, panelW, panelH, 12f);
        } else {
            graphics.method_25294(panelX, panelY, panelX + panelW, panelY + panelH, 0xCC111111);
        }

        // Title row: totem icon + "Totem Combo"
        graphics.method_51427(TOTEM, panelX + 10, panelY + 8);
        graphics.method_51433(this.field_22793, "Totem Combo", panelX + 32, panelY + 14, 0xFFFFFFFF, false);
        graphics.method_25294(panelX + 10, panelY + 28, panelX + panelW - 10, panelY + 29, 0x55FFFFFF);

        // Stats
        int combo         = TotemComboTracker.getCurrentCombo();
        String target     = TotemComboTracker.getCurrentTargetName();
        // The tracker clamps this at zero, so an expired window gives 0 rather than a negative
        // value.
        long remaining    = TotemComboTracker.getRemainingMs();
        int ty            = panelY + 36;

        graphics.method_51433(this.field_22793, "Combo:",  panelX + 14, ty,      0xFFAAAAAA, false);
        // With no active combo a dash is shown in dim gray instead of an orange count.
        graphics.method_51433(this.field_22793, combo > 0 ? "x" + combo : "—", panelX + 80, ty, combo > 0 ? 0xFFFFAA00 : 0xFF666666, false);

        graphics.method_51433(this.field_22793, "Target:", panelX + 14, ty + 14, 0xFFAAAAAA, false);
        graphics.method_51433(this.field_22793, target.isEmpty() ? "—" : target, panelX + 80, ty + 14, 0xFFFFFFFF, false);

        // Countdown bar
        if (combo > 0 && remaining > 0) {
            int barX = panelX + 14;
            int barY = ty + 30;
            int barW = panelW - 28;
            // Example: 1200 ms left gives pct 0.4, an orange bar 76 of 192 px wide.
            float pct = remaining / (float) TotemComboTracker.COMBO_WINDOW_MS;
            graphics.method_25294(barX, barY, barX + barW, barY + 4, 0x33FFFFFF);
            // Above 1500 ms left the bar is green, above 750 ms orange, otherwise red.
            int barColor = pct > 0.5f ? 0xFF44FF88 : pct > 0.25f ? 0xFFFFAA00 : 0xFFFF4444;
            graphics.method_25294(barX, barY, barX + (int)(barW * pct), barY + 4, barColor);
        }

        // Called after the panel so anything the superclass draws, such as the added buttons,
        // lands on top of it.
        super.method_25394(graphics, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25421() {
        // Don't pause the game
        return false;
    }
}
