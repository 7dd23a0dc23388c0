/*
 * Holds just an entity id and slot pairs, with none of the game packet's network encoding.
 */
package net.minecraft;

import com.mojang.datafixers.util.Pair;

import java.util.List;

/** Stand-in for Minecraft's entity equipment update packet. */
public class class_2744 {

    private final int entityId;
    private final List<Pair<class_1304, class_1799>> equipment;

    public class_2744(int entityId, List<Pair<class_1304, class_1799>> equipment) {
        this.entityId = entityId;
        this.equipment = equipment;
    }

    public int method_11820() {
        return entityId;
    }

    public List<Pair<class_1304, class_1799>> method_30145() {
        return equipment;
    }
}
