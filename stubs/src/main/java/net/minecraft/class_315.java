package net.minecraft;

/** Stand-in for Minecraft's game options: the F1 "hide HUD" flag. */
public class class_315 {
    public boolean field_1842;
}
