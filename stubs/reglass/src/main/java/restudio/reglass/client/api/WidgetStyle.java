package restudio.reglass.client.api;

/** Stand-in for ReGlass's widget style: the draw context stand-in renders no blur or shadow, so it keeps none. */
public class WidgetStyle {

    public static WidgetStyle create() {
        return new WidgetStyle();
    }

    public WidgetStyle blurRadius(int radius) {
        return this;
    }

    public WidgetStyle shadow(float size, float opacity, float offsetX, float offsetY) {
        return this;
    }

    public WidgetStyle smoothing(float smoothing) {
        return this;
    }

    public WidgetStyle shadowColor(int rgb, float opacity) {
        return this;
    }
}
