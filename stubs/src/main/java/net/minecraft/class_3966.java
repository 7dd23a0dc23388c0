package net.minecraft;

/** Stand-in for Minecraft's entity hit result. */
public class class_3966 {
}
