package restudio.reglass.client;

import net.minecraft.class_332;

/** Stand-in for ReGlass's blur uniforms: the draw context stand-in renders no blur, so there is nothing to apply. */
public class LiquidGlassUniforms {

    private static final LiquidGlassUniforms INSTANCE = new LiquidGlassUniforms();

    public static LiquidGlassUniforms get() {
        return INSTANCE;
    }

    public void tryApplyBlur(class_332 context) {
    }
}
