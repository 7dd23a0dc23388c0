package com.example.client;

import com.example.TotemCombo;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_746;

/**
 * Client-side combo tracker.
 *
 * Combo rules:
 *  - A player hits Player X  →  that player becomes X's last attacker.
 *  - Every totem pop of the attacker's victims within COMBO_WINDOW_MS of the
 *    previous pop gives +1; otherwise the combo restarts at 1.
 *  - The getters report the combo of the local player.
 */
@Environment(EnvType.CLIENT)
public class TotemComboTracker {

    /** Max milliseconds between pops before the combo resets. */
    static final long COMBO_WINDOW_MS = 3_000L;

    /** victim UUID → attacker UUID */
    private static final Map<UUID, UUID> lastAttacker = new HashMap<>();

    /** victim UUID → name shown on the HUD */
    private static final Map<UUID, String> victimNames = new HashMap<>();

    /** attacker UUID → in-progress combo */
    private static final Map<UUID, ComboState> combos = new HashMap<>();

    // ── Public API ────────────────────────────────────────────────────────────

    /** Returns true if the given player has a recorded attacker. */
    public static boolean isTracked(UUID victimUuid) {
        return lastAttacker.containsKey(victimUuid);
    }

    /** Call when {@code attacker} hits {@code victim}. */
    public static void onPlayerHit(UUID attackerUuid, UUID victimUuid) {
        lastAttacker.put(victimUuid, attackerUuid);
        TotemCombo.LOGGER.info("[TotemCombo] Now tracking {} as target.", victimUuid);
    }

    /**
     * Call when {@code victim} pops a totem.
     *
     * @param victimName name to show on the HUD
     * @return the new combo count for the attacker, or 0 if no attacker is being tracked.
     */
    public static int onTotemPopped(UUID victimUuid, String victimName) {
        UUID attacker = lastAttacker.get(victimUuid);
        if (attacker == null) return 0;

        // The name is stored per victim before the combo update, so the HUD shows the latest name
        // of the most recently popped victim.
        victimNames.put(victimUuid, victimName);

        long now = System.currentTimeMillis();
        ComboState state = combos.get(attacker);

        // This uses the same inclusive window and per-attacker keying as the shared tracker. Pops
        // of different victims within 3000 ms of each other extend one count, and victimUuid moves
        // to the latest victim.
        if (state != null && (now - state.lastPopTime) <= COMBO_WINDOW_MS) {
            state.count++;
            state.lastPopTime = now;
            state.victimUuid = victimUuid;
        } else {
            state = new ComboState(victimUuid);
            combos.put(attacker, state);
        }

        return state.count;
    }

    // ── Getters ───────────────────────────────────────────────────────────────

    /** Combo count of the local player, or 0 if inactive; drops an expired combo. */
    public static int getCurrentCombo() {
        class_746 player = class_310.method_1551().field_1724;
        if (player == null) return 0;

        // The lookup uses the local player's UUID, which must match the attacker UUID recorded in
        // onPlayerHit.
        ComboState state = combos.get(player.method_5667());
        if (state == null) return 0;

        // Reading the combo also evicts an expired entry; at exactly 3000 ms elapsed, the combo
        // still counts.
        if (System.currentTimeMillis() - state.lastPopTime > COMBO_WINDOW_MS) {
            combos.remove(player.method_5667());
            return 0;
        }
        return state.count;
    }

    /** Name of the local player's current combo victim, or "" if none. */
    public static String getCurrentTargetName() {
        class_746 player = class_310.method_1551().field_1724;
        if (player == null) return "";

        ComboState state = combos.get(player.method_5667());
        if (state == null) return "";

        // This does not evict, so an expired entry lingers until getCurrentCombo runs.
        if (System.currentTimeMillis() - state.lastPopTime > COMBO_WINDOW_MS) return "";

        return victimNames.getOrDefault(state.victimUuid, "");
    }

    /** Millis until the local player's combo window closes, never negative. */
    public static long getRemainingMs() {
        class_746 player = class_310.method_1551().field_1724;
        if (player == null) return 0L;

        ComboState state = combos.get(player.method_5667());
        if (state == null) return 0L;

        // Example: 2200 ms since the last pop leaves 800 ms. After expiry the clamp returns 0
        // rather than a negative value.
        long remaining = COMBO_WINDOW_MS - (System.currentTimeMillis() - state.lastPopTime);
        return Math.max(0L, remaining);
    }

    // ── Internal state ────────────────────────────────────────────────────────

    @Environment(EnvType.CLIENT)
    private static class ComboState {
        UUID victimUuid;
        /**
         * Field initializers run before the constructor body, so every new combo starts at 1 with
         * its creation time.
         */
        int count = 1;
        long lastPopTime = System.currentTimeMillis();

        ComboState(UUID victimUuid) {
            this.victimUuid = victimUuid;
        }
    }
}
