package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.lwjgl.glfw.GLFW;

/** Stand-in for Minecraft's client (MinecraftClient): one instance, its window, thread, ticks, frames and screens. */
public class class_310 {

    private static class_310 instance;

    /** The game's main thread is the one that creates the client; other threads hand it tasks. */
    private final Thread thread = Thread.currentThread();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    /** The client world, the local player and the open screen; the game sets them as it plays. */
    public class_638 field_1687;
    public class_746 field_1724;
    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();

    private final class_1041 window = new class_1041();

    public static class_310 method_1551() {
        if (instance == null) instance = new class_310();
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    /** Whether the caller runs on the game's main thread. */
    public boolean method_18854() {
        return Thread.currentThread() == thread;
    }

    /** Queues a task for the main thread, which runs it at its next tick. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Opens a screen (sized to the window, then initialised), or closes the open one with null. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(this, window.method_4486(), window.method_4502());
    }

    /** One client tick: runs the queued tasks, polls the window's input, then fires END_CLIENT_TICK. */
    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        if (window.handle != 0) GLFW.glfwPollEvents();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** One frame: the HUD listeners, then the open screen. */
    public void render(class_332 context) {
        HudRenderCallback.EVENT.invoker().onHudRender(context, new class_9779());
        if (field_1755 != null) field_1755.method_25394(context, 0, 0, 0f);
    }
}
