/*
 * Drives the client mod end to end through the stub game. The local player attacks a stub player
 * through the attack event, an equipment packet swaps one of that player's hand totems for the
 * empty stack, and the test reads the combo count or a frame printed as text. The client singleton
 * and the static TotemComboTracker and TotemComboConfig state outlive each test, so join() resets
 * the client and a test that changes the style sets SIMPLE back. The timing tests sleep in real
 * time, and the Ctrl+Alt+Y test needs a display and the xdotool program.
 */
package com.example.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.example.client.TotemComboConfig.HudStyle;
import com.mojang.datafixers.util.Pair;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2744;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.junit.Before;
import org.junit.Test;

/** The mod as the loader agent starts it; the tests play the game's part: attacks, packets, ticks and frames. */
public class TotemComboClientTest {

    private static final class_1799 TOTEM = new class_1799(class_1802.field_8288);
    /**
     * Static and only counting up, so every player made in a run has an id no other entity had,
     * and none ever has -1.
     */
    private static int nextId = 1;

    private final class_310 client = class_310.method_1551();
    /**
     * JUnit makes a new test object per test, so each test gets an empty world, while method_1551
     * gives the same client each time.
     */
    private final class_638 world = new class_638();

    /** Each test plays as a new local player, so it starts with no combo. */
    @Before
    public void join() {
        client.field_1687 = world;
        client.field_1724 = new class_746(nextId++, "Player");
        client.field_1755 = null;
        client.field_1690.field_1842 = false;
    }

    /**
     * Puts TOTEM in both hand slots, field_6173 and field_6171, so an empty-stack packet for
     * either hand can be a pop.
     */
    private class_1657 player(String name) {
        class_1657 player = new class_1657(nextId++, name);
        player.method_5673(class_1304.field_6173, TOTEM);
        player.method_5673(class_1304.field_6171, TOTEM);
        world.addEntity(player);
        return player;
    }

    private class_1269 attack(class_1297 victim) {
        return AttackEntityCallback.EVENT.invoker().interact(client.field_1724, world, class_1268.field_5808, victim, null);
    }

    /**
     * Handles the equipment-update packet on the calling thread, as if the server said that slot
     * of entity entityId now holds stack.
     */
    private void equip(int entityId, class_1304 slot, class_1799 stack) {
        new class_634().method_11151(new class_2744(entityId, List.of(Pair.of(slot, stack))));
    }

    /**
     * The draw context prints each draw call as a text line, so a frame with nothing drawn is an
     * empty string.
     */
    private String frame() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        client.render(new class_332(new PrintStream(out, true, StandardCharsets.UTF_8)));
        return out.toString(StandardCharsets.UTF_8);
    }

    @Test
    public void startRegistersTheListenersWithTheSimpleStyle() {
        class_1657 victim = player("Alex");
        attack(victim);
        assertTrue(TotemComboTracker.isTracked(victim.method_5667()));
        assertEquals(HudStyle.SIMPLE, TotemComboConfig.hudStyle);
    }

    @Test
    public void anAttackTracksTheLocalPlayerAsAttackerAndPasses() {
        class_1657 victim = player("Alex");
        // The listener must answer PASS so the attack goes on; any other result would end the
        // event there.
        assertEquals(class_1269.field_5811, attack(victim));
        equip(victim.getId(), class_1304.field_6171, class_1799.field_8037);
        assertEquals(1, TotemComboTracker.getCurrentCombo());
    }

    @Test
    public void totemsReplacedInEitherHandOfATrackedPlayerArePops() throws InterruptedException {
        class_1657 victim = player("Steve");
        attack(victim);
        equip(victim.getId(), class_1304.field_6171, class_1799.field_8037);
        assertEquals(1, TotemComboTracker.getCurrentCombo());
        equip(victim.getId(), class_1304.field_6173, class_1799.field_8037);
        assertEquals(2, TotemComboTracker.getCurrentCombo());
        assertEquals("Steve", TotemComboTracker.getCurrentTargetName());
        victim.method_5673(class_1304.field_6171, TOTEM);
        // Handled off the test's thread, as on a network thread, the pop is not counted at once
        // but on the next client tick: 2, then 3 after tick().
        Thread network = new Thread(() -> equip(victim.getId(), class_1304.field_6171, class_1799.field_8037));
        network.start();
        network.join();
        assertEquals(2, TotemComboTracker.getCurrentCombo());
        client.tick();
        assertEquals(3, TotemComboTracker.getCurrentCombo());
    }

    @Test
    public void otherChangesAndOtherEntitiesAreNoPops() {
        class_1657 victim = player("Steve"), bystander = player("Alex");
        victim.method_5673(class_1304.field_6169, TOTEM);
        victim.method_5673(class_1304.field_6173, new class_1799(new class_1792("diamond_sword")));
        attack(victim);
        // No pop when a slot other than a hand loses its totem, when a hand that held a sword
        // empties, or when a hand gains a totem.
        equip(victim.getId(), class_1304.field_6169, class_1799.field_8037);
        equip(victim.getId(), class_1304.field_6173, class_1799.field_8037);
        equip(victim.getId(), class_1304.field_6173, TOTEM);
        // Nor for a player the local player never attacked, or for an id no entity has.
        equip(bystander.getId(), class_1304.field_6171, class_1799.field_8037);
        equip(-1, class_1304.field_6171, class_1799.field_8037);
        assertEquals(0, TotemComboTracker.getCurrentCombo());
    }

    @Test
    public void theComboFadesThenRestartsAfterTheWindow() throws InterruptedException {
        class_1657 victim = player("Steve");
        attack(victim);
        equip(victim.getId(), class_1304.field_6171, class_1799.field_8037);
        // At 2.6 s x1 is still drawn in the same place but not in full white, so the fade has
        // begun.
        Thread.sleep(2_600);
        String fading = frame();
        assertTrue(fading.contains("text \"x1\" 217,162 #") && !fading.contains("#FFFFFFFF"));
        // About 3.05 s after the first pop the window is over, so this pop starts a new combo at
        // 1, not 2.
        Thread.sleep(450);
        equip(victim.getId(), class_1304.field_6173, class_1799.field_8037);
        assertEquals(1, TotemComboTracker.getCurrentCombo());
    }

    @Test
    public void theHudShowsAComboUnlessHidden() {
        assertEquals("", frame());
        class_1657 victim = player("Steve");
        attack(victim);
        equip(victim.getId(), class_1304.field_6171, class_1799.field_8037);
        equip(victim.getId(), class_1304.field_6173, class_1799.field_8037);
        // The box is drawn first, beneath the item, count and name, centred on the 427-wide scaled
        // screen (854 / 2 at scale 2): (189 + 237) / 2 = 213.
        assertEquals("fill 189,154 237,188 #96000000\n"
                + "item totem_of_undying 197,158\n"
                + "text \"x2\" 217,162 #FFFFFFFF\n"
                + "text \"Steve\" 198,176 #B4CCCCCC\n", frame());
        client.field_1690.field_1842 = true;
        assertEquals("", frame());
    }

    @Test
    public void withoutReGlassItsStyleDrawsNoGlass() {
        class_1657 victim = player("Steve");
        attack(victim);
        equip(victim.getId(), class_1304.field_6171, class_1799.field_8037);
        // REGLASS without ReGlass installed still draws the count, but no fill at all: neither
        // glass nor the simple box.
        TotemComboConfig.hudStyle = HudStyle.REGLASS;
        try {
            String frame = frame();
            assertTrue(frame.contains("text \"x1\"") && !frame.contains("fill"));
        } finally {
            TotemComboConfig.hudStyle = HudStyle.SIMPLE;
        }
    }

    @Test
    public void theStyleButtonStaysSimpleWithoutReGlass() {
        client.method_1507(new TotemComboScreen());
        class_437 screen = client.field_1755;
        screen.method_25396().get(0).method_25306();
        assertEquals(HudStyle.SIMPLE, TotemComboConfig.hudStyle);
        // A REGLASS already in the config also goes back to SIMPLE on the next press, and the
        // label says why.
        TotemComboConfig.hudStyle = HudStyle.REGLASS;
        screen.method_25396().get(0).method_25306();
        assertEquals(HudStyle.SIMPLE, TotemComboConfig.hudStyle);
        assertEquals("Style: Simple (ReGlass not installed)", screen.method_25396().get(0).method_25369().getString());
    }

    /**
     * Presses or releases Ctrl+Alt+Y with xdotool in the focused X window, which must be the
     * game's window for GLFW to see the keys.
     */
    private void xdotool(String action) throws Exception {
        assertEquals(0, new ProcessBuilder("xdotool", action, "ctrl+alt+y").inheritIO().start().waitFor());
    }

    private void tick(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            client.tick();
            Thread.sleep(20);
        }
    }

    @Test
    public void ctrlAltYOpensTheSettingsScreenOnce() throws Exception {
        class_1657 victim = player("Steve");
        attack(victim);
        equip(victim.getId(), class_1304.field_6171, class_1799.field_8037);
        class_437 other = new class_437(class_2561.method_43470("Other")) {};
        client.method_1507(other);
        xdotool("keydown");
        try {
            // With another screen open, the held keys must not replace it.
            tick(25);
            assertSame(other, client.field_1755);
            // Once no screen is open, the still-held keys open the settings screen within 50
            // ticks.
            client.method_1507(null);
            for (int i = 0; i < 50 && client.field_1755 == null; i++) tick(1);
            class_437 screen = client.field_1755;
            assertTrue(screen instanceof TotemComboScreen);
            // Ten more ticks with the keys held keep that same screen, so one press opens it once.
            tick(10);
            assertSame(screen, client.field_1755);
            assertFalse(screen.method_25421());
        } finally {
            // Released even if an assertion fails, so the keys are not left held down.
            xdotool("keyup");
        }
        String frame = frame();
        assertTrue(frame.contains("text \"x1\" 183,81 #FFFFAA00"));
        assertTrue(frame.contains("text \"Steve\" 183,95"));
        assertTrue(frame.contains("#FF44FF88"));
        assertTrue(frame.contains("text \"Style: Simple (ReGlass not installed)\""));
        client.field_1755.method_25396().get(1).method_25306();
        assertNull(client.field_1755);
    }
}
