/*
 * Draws a grey box with left-offset text, where the game draws a textured button with centred
 * text.
 */
package net.minecraft;

/** Stand-in for Minecraft's button: a message, a rectangle and an action run when pressed. */
public class class_4185 {

    private class_2561 message;
    private final class_4241 action;
    private final int x, y, width, height;

    private class_4185(class_7840 builder) {
        message = builder.message;
        action = builder.action;
        x = builder.x;
        y = builder.y;
        width = builder.width;
        height = builder.height;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 action) {
        return new class_7840(message, action);
    }

    public class_2561 method_25369() {
        return message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    /** Presses the button. */
    public void method_25306() {
        action.onPress(this);
    }

    void render(class_332 context, class_327 renderer) {
        context.method_25294(x, y, x + width, y + height, 0xFF555555);
        context.method_51439(renderer, message, x + 4, y + (height - renderer.field_2000) / 2, 0xFFFFFFFF, true);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 action;
        /**
         * Size defaults to 0 by 0, not the game's 150 by 20.
         */
        private int x, y, width, height;

        class_7840(class_2561 message, class_4241 action) {
            this.message = message;
            this.action = action;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(this);
        }
    }
}
