package net.minecraft;

/** Stand-in for Minecraft's local (client) player. */
public class class_746 extends class_1657 {

    public class_746(int id, String name) {
        super(id, name);
    }
}
