package net.minecraft;

/** Stand-in for Minecraft's equipment slots: main hand, off hand and head. */
public enum class_1304 {
    field_6173, field_6171, field_6169
}
