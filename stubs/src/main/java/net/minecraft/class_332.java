/*
 * Text calls ignore the shadow flag, which in the game draws a drop shadow when true.
 */
package net.minecraft;

import java.io.PrintStream;

/** Stand-in for Minecraft's draw context, a renderer: it prints each call it gets, one line a call. */
public class class_332 {

    private final PrintStream out;

    public class_332(PrintStream out) {
        this.out = out;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        out.printf("fill %d,%d %d,%d #%08X%n", x1, y1, x2, y2, color);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        out.printf("item %s %d,%d%n", stack.method_7909(), x, y);
    }

    public int method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        out.printf("text \"%s\" %d,%d #%08X%n", text, x, y, color);
        return x + renderer.method_1727(text);
    }

    public int method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        return method_51433(renderer, text.getString(), x, y, color, shadow);
    }
}
