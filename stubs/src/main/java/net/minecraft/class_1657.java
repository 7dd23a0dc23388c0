package net.minecraft;

/** Stand-in for Minecraft's player entity. */
public class class_1657 extends class_1309 {

    public class_1657(int id, String name) {
        super(id, name);
    }
}
