package net.minecraft;

import com.mojang.datafixers.util.Pair;

/** Stand-in for Minecraft's client network handler: what the game does with an equipment packet. */
public class class_634 {

    /**
     * Puts each slot's new stack on the packet's entity, if the client world knows it. Called on the network thread,
     * it hands the packet to the main thread first, as the game does, and is called there again.
     */
    public void method_11151(class_2744 packet) {
        class_310 client = class_310.method_1551();
        if (!client.method_18854()) {
            client.execute(() -> method_11151(packet));
            return;
        }
        class_1297 entity = client.field_1687.method_8469(packet.method_11820());
        if (!(entity instanceof class_1309 living)) return;
        for (Pair<class_1304, class_1799> pair : packet.method_30145()) {
            living.method_5673(pair.getFirst(), pair.getSecond());
        }
    }
}
