package com.example.stubs;

import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2744;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_746;

/**
 * The start: plays the game's part and no more. Run it with the loader agent and the mod in ./mods; each name on
 * the command line is a player whom the local player attacks and whose totems then pop.
 */
public class Start {

    public static void main(String[] names) throws InterruptedException {
        class_310 client = class_310.method_1551();
        class_638 world = new class_638();
        client.field_1687 = world;
        client.field_1724 = new class_746(0, "Player");
        class_634 network = new class_634();
        class_332 draw = new class_332(System.out);

        for (int i = 0; i < names.length; i++) {
            class_1657 victim = new class_1657(i + 1, names[i]);
            world.addEntity(victim);
            victim.method_5673(class_1304.field_6171, new class_1799(class_1802.field_8288));
            AttackEntityCallback.EVENT.invoker().interact(client.field_1724, world, class_1268.field_5808, victim, null);
            network.method_11151(new class_2744(victim.getId(), List.of(Pair.of(class_1304.field_6171, class_1799.field_8037))));
        }
        System.out.println("-- HUD frame");
        client.render(draw);

        System.out.println("-- ticking: hold Ctrl+Alt+Y in the game's window to open the settings screen");
        // Unlike the game, which renders frames between ticks, this loop only ticks, 50 ms apart
        // as at Minecraft's 20 ticks a second, and stops after 100 ticks or once a screen is open.
        for (int tick = 0; tick < 100 && client.field_1755 == null; tick++) {
            client.tick();
            Thread.sleep(50);
        }
        class_437 screen = client.field_1755;
        if (screen != null) {
            System.out.println("-- settings screen");
            client.render(draw);
            System.out.println("-- style button pressed");
            screen.method_25396().get(0).method_25306();
            client.render(draw);
            screen.method_25419();
        }

        Thread.sleep(3100);
        System.out.println("-- HUD frame after the combo expired");
        client.render(draw);
    }
}
