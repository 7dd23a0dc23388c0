package net.minecraft;

import org.lwjgl.glfw.GLFW;

/** Stand-in for Minecraft's window: a GLFW window with a current OpenGL context where a display is there. */
public class class_1041 {

    private static final int WIDTH = 854, HEIGHT = 480, GUI_SCALE = 2;

    /** The GLFW window, or 0 without a display. */
    final long handle;

    class_1041() {
        handle = GLFW.glfwInit() ? GLFW.glfwCreateWindow(WIDTH, HEIGHT, "Minecraft 1.21", 0, 0) : 0;
        if (handle != 0) GLFW.glfwMakeContextCurrent(handle);
    }

    public int method_4486() {
        return WIDTH / GUI_SCALE;
    }

    public int method_4502() {
        return HEIGHT / GUI_SCALE;
    }
}
