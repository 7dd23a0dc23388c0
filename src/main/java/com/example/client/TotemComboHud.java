package com.example.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

@Environment(EnvType.CLIENT)
public class TotemComboHud implements HudRenderCallback {

    // Reuse a single totem item stack.
    private static final class_1799 TOTEM = new class_1799(class_1802.field_8288);

    @Override
    public void onHudRender(class_332 graphics, class_9779 delta) {
        int combo = TotemComboTracker.getCurrentCombo();
        if (combo <= 0) return;

        class_310 mc = class_310.method_1551();

        // Hide when F1 (no-HUD) mode is active
        if (mc.field_1690.field_1842) return;

        String comboStr  = "x" + combo;
        String targetName = TotemComboTracker.getCurrentTargetName();

        // Fade out over the last 500 ms of the combo window
        long remainingMs = TotemComboTracker.getRemainingMs();
        // Example: with 250 ms left, alpha is 0.5, so the text alpha is 127 (0x7FFFFFFF white). At
        // 0 ms left the pill's fill is fully transparent, even though the combo still counts; the
        // text keeps alpha 4, as the text renderer draws a lower alpha opaque.
        float alpha = remainingMs < 500 ? remainingMs / 500f : 1f;

        int screenW = mc.method_22683().method_4486();
        int screenH = mc.method_22683().method_4502();

        // Layout constants
        final int ICON  = 16;
        final int GAP   = 4;
        final int H_PAD = 8;
        final int V_PAD = 4;

        int comboTextW = mc.field_1772.method_1727(comboStr);
        // An empty name adds no width and drops the second line from the box height.
        int targetTextW = targetName.isEmpty() ? 0 : mc.field_1772.method_1727(targetName);

        int contentW = ICON + GAP + comboTextW;
        int boxW = Math.max(contentW, targetTextW) + H_PAD * 2;
        // Example: without a name the box is 16 + 8 = 24 px tall; with one it is 16 + 10 + 8 = 34
        // px.
        int boxH = targetName.isEmpty()
                ? ICON + V_PAD * 2
                : ICON + 10 + V_PAD * 2; // icon + name line

        int x = screenW / 2 - boxW / 2;
        // The box sits 52 px above the bottom edge, measured to its lower side.
        int y = screenH - 52 - boxH;

        int white = (Math.max(4, (int)(alpha * 255)) << 24) | 0xFFFFFF;
        int gray  = (Math.max(4, (int)(alpha * 180)) << 24) | 0xCCCCCC;

        if (TotemComboConfig.hudStyle == TotemComboConfig.HudStyle.REGLASS) {
            ReGlassHelper.applyBlur(graphics);
            // A radius of half the height makes the ends fully round: 12 px for a 24 px box.
            ReGlassHelper.renderGlass(graphics, x, y, boxW, boxH, boxH / 2f);
        } else {
            int bgAlpha = (int)(alpha * 150);
            graphics.method_25294(x, y, x + boxW, y + boxH, (bgAlpha << 24));
        }

        // Content row:  [totem icon]  x<N>
        int contentX = x + boxW / 2 - contentW / 2;
        int iconY    = y + (targetName.isEmpty() ? (boxH - ICON) / 2 : V_PAD);
        // This centres the combo text vertically on the 16 px icon.
        int textY    = iconY + ICON / 2 - mc.field_1772.field_2000 / 2;

        graphics.method_51427(TOTEM, contentX, iconY);
        graphics.method_51439(mc.field_1772, class_2561.method_43470(comboStr), contentX + ICON + GAP, textY, white, false);

        // Second line: player name
        if (!targetName.isEmpty()) {
            graphics.method_51439(mc.field_1772,
                class_2561.method_43470(targetName),
                x + boxW / 2 - targetTextW / 2,
                y + boxH - mc.field_1772.field_2000 - 3,
                gray, false);
        }
    }
}
