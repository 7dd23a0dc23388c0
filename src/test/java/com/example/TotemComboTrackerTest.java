/*
 * Checks the UUID-keyed combo tracker through its static calls: onPlayerHit records a victim's
 * last attacker, and onTotemPopped credits the pop to that attacker and returns its new count.
 * Fresh random UUIDs in each test keep out the shared static state left by other tests.
 */
package com.example;

import static org.junit.Assert.assertEquals;

import java.util.UUID;

import org.junit.Test;

public class TotemComboTrackerTest {

    @Test
    public void popsOfAnAttackersVictimsAddToOneCombo() {
        UUID attacker = UUID.randomUUID(), first = UUID.randomUUID(), second = UUID.randomUUID();
        TotemComboTracker.onPlayerHit(attacker, first);
        TotemComboTracker.onPlayerHit(attacker, second);

        assertEquals(1, TotemComboTracker.onTotemPopped(first));
        assertEquals(2, TotemComboTracker.onTotemPopped(first));
        // The count belongs to the attacker, so the second victim's pop goes on from 2 to 3.
        assertEquals(3, TotemComboTracker.onTotemPopped(second));
    }

    @Test
    public void aPopWithoutAttackerCountsNothingAndTheLastHitWins() {
        UUID victim = UUID.randomUUID(), attacker = UUID.randomUUID(), nextAttacker = UUID.randomUUID();
        assertEquals(0, TotemComboTracker.onTotemPopped(victim));

        TotemComboTracker.onPlayerHit(attacker, victim);
        TotemComboTracker.onPlayerHit(nextAttacker, victim);
        assertEquals(nextAttacker, TotemComboTracker.getLastAttacker(victim));
        assertEquals(1, TotemComboTracker.onTotemPopped(victim));
    }
}
