/*
 * Only two of the game's items are declared here.
 */
package net.minecraft;

/** Stand-in for Minecraft's items. */
public class class_1802 {
    public static final class_1792 field_8162 = new class_1792("air");
    public static final class_1792 field_8288 = new class_1792("totem_of_undying");
}
