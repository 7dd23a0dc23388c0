package com.example;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Combo tracker keyed by attacker.
 *
 * Combo rules:
 *  - Player A hits Player B  →  A becomes B's last attacker.
 *  - Every totem pop of B within COMBO_WINDOW_MS of A's previous pop gives +1.
 *  - The combo resets if COMBO_WINDOW_MS elapses between consecutive totem pops.
 */
public class TotemComboTracker {

    /** Max milliseconds between pops before the combo resets. */
    private static final long COMBO_WINDOW_MS = 3_000L;

    /** victim UUID → attacker UUID */
    private static final Map<UUID, UUID> lastAttacker = new HashMap<>();

    /** attacker UUID → in-progress combo */
    private static final Map<UUID, ComboState> combos = new HashMap<>();

    // ── Public API ────────────────────────────────────────────────────────────

    /** Call when {@code attacker} hits {@code victim}. */
    public static void onPlayerHit(UUID attackerUuid, UUID victimUuid) {
        // The last hit wins: a hit by another player replaces the attacker. Entries are only
        // overwritten here, never removed.
        lastAttacker.put(victimUuid, attackerUuid);
    }

    /**
     * Call when {@code victim} pops a totem.
     *
     * @return the new combo count for the attacker, or 0 if no attacker is being tracked.
     */
    public static int onTotemPopped(UUID victimUuid) {
        UUID attacker = lastAttacker.get(victimUuid);
        if (attacker == null) return 0;

        long now = System.currentTimeMillis();
        ComboState state = combos.get(attacker);

        // The window is inclusive, and the combo is keyed by attacker, so pops of different
        // victims inside it add to one count. Example: pops at 0, 2500 and 5000 ms give 1, 2, 3; a
        // pop at 8500 ms restarts at 1.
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

    /** Returns the UUID of the player who last hit the given victim (if any). */
    public static UUID getLastAttacker(UUID victimUuid) {
        return lastAttacker.get(victimUuid);
    }

    // ── Internal state ────────────────────────────────────────────────────────

    private static class ComboState {
        UUID victimUuid;
        int count;
        long lastPopTime;

        /**
         * A fresh combo starts at 1, with the clock read at creation.
         */
        ComboState(UUID victimUuid) {
            this.victimUuid = victimUuid;
            this.count = 1;
            this.lastPopTime = System.currentTimeMillis();
        }
    }
}
