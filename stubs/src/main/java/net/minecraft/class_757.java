package net.minecraft;

/** Stand-in for Minecraft's game renderer, a mixin target. */
public class class_757 {
}
