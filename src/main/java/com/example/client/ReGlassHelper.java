package com.example.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;

/**
 * All calls to the ReGlass API are isolated here and made via reflection.
 *
 * All public methods are safe to call without ReGlass installed — they
 * catch any {@link Throwable} so a missing dependency never crashes the game.
 */
@Environment(EnvType.CLIENT)
public final class ReGlassHelper {

    private ReGlassHelper() {}

    /**
     * Calls {@code LiquidGlassUniforms.get().tryApplyBlur(context)} via reflection.
     * Called before glass rendering in the same frame.
     */
    public static void applyBlur(class_332 graphics) {
        // Classes and methods are looked up on every call. A missing class, a changed signature or
        // an exception thrown inside ReGlass is swallowed, so the frame simply draws no blur.
        try {
            Class<?> cls = Class.forName("restudio.reglass.client.LiquidGlassUniforms");
            Object inst = cls.getMethod("get").invoke(null);
            cls.getMethod("tryApplyBlur", class_332.class).invoke(inst, graphics);
        } catch (Throwable ignored) {}
    }

    /**
     * Renders a frosted-glass rectangle using the ReGlass fluent API.
     *
     * @param graphics  active draw context
     * @param x         left edge in GUI pixels
     * @param y         top edge in GUI pixels
     * @param w         width in GUI pixels
     * @param h         height in GUI pixels
     * @param radius    corner radius in GUI pixels
     */
    public static void renderGlass(class_332 graphics, int x, int y, int w, int h, float radius) {
        try {
            Class<?> api     = Class.forName("restudio.reglass.client.api.ReGlassApi");
            Class<?> style   = Class.forName("restudio.reglass.client.api.WidgetStyle");
            Class<?> builder = Class.forName("restudio.reglass.client.api.ReGlassApi$Builder");

            // WidgetStyle: blurRadius=8, shadow (18, 0.25, 0, 3), smoothing 0.05, shadow color 0 at 70%
            Object st = style.getMethod("create").invoke(null);
            // Each fluent call's return value is reassigned, so the chain works whether a call
            // returns the same style or a new one. The types passed to getMethod must match the
            // primitive signatures exactly, or the lookup throws and nothing is drawn.
            st = style.getMethod("blurRadius", int.class).invoke(st, 8);
            st = style.getMethod("shadow", float.class, float.class, float.class, float.class)
                      .invoke(st, 18f, 0.25f, 0f, 3f);
            st = style.getMethod("smoothing", float.class).invoke(st, 0.05f);
            st = style.getMethod("shadowColor", int.class, float.class).invoke(st, 0, 0.70f);

            // Builder fluent chain
            Object b = api.getMethod("create", class_332.class).invoke(null, graphics);
            // The object from ReGlassApi.create must be a ReGlassApi$Builder, because every later
            // method is looked up on that class.
            b = builder.getMethod("dimensions", int.class, int.class, int.class, int.class).invoke(b, x, y, w, h);
            b = builder.getMethod("cornerRadius", float.class).invoke(b, radius);
            b = builder.getMethod("style", style).invoke(b, st);
            builder.getMethod("render").invoke(b);
        } catch (Throwable ignored) {}
    }
}
