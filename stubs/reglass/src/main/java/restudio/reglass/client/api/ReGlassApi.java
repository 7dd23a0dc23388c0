package restudio.reglass.client.api;

import net.minecraft.class_332;

/** Stand-in for ReGlass's API: render() draws the glass rectangle through the draw context. */
public class ReGlassApi {

    private static final int GLASS = 0x40FFFFFF;

    public static Builder create(class_332 context) {
        return new Builder(context);
    }

    public static class Builder {
        private final class_332 context;
        private int x, y, width, height;

        Builder(class_332 context) {
            this.context = context;
        }

        public Builder dimensions(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder cornerRadius(float radius) {
            return this;
        }

        public Builder style(WidgetStyle style) {
            return this;
        }

        public void render() {
            context.method_25294(x, y, x + width, y + height, GLASS);
        }
    }
}
