package net.minecraft;

/** Stand-in for Minecraft's text renderer: a fixed width per character. */
public class class_327 {

    private static final int CHAR_WIDTH = 6;

    public final int field_2000 = 9;

    public int method_1727(String text) {
        return text.length() * CHAR_WIDTH;
    }
}
