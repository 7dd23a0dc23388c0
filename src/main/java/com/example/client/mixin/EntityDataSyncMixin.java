package com.example.client.mixin;

import com.example.TotemCombo;
import com.example.client.TotemComboTracker;
import com.mojang.datafixers.util.Pair;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2744;
import net.minecraft.class_310;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Intercept entity equipment updates to detect totem pops.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_634.class)
public class EntityDataSyncMixin {
    
    /**
     * Hook into entity equipment update
     */
    @Inject(
        method = "method_11151",
        at = @At("HEAD")
    )
    private void totemCombo_onSetEquipment(class_2744 packet, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        // The game calls this first on the network thread, then again on the main thread; only the
        // main thread's call counts, and it alone touches the tracker.
        if (!client.method_18854()) return;
        // Without field_1687 there is nothing to look the entity up in.
        if (client.field_1687 == null) return;
        
        class_1297 entity = client.field_1687.method_8469(packet.method_11820());
        // The instanceof check also rejects a null lookup result for an unknown entity id.
        if (!(entity instanceof class_1309)) return;
        
        class_1309 living = (class_1309) entity;
        
        // Exceptions stop here, so the packet handling still proceeds; only this detection is
        // lost.
        try {
            // Check if a main hand or offhand item was changed
            for (Pair<class_1304, class_1799> pair : packet.method_30145()) {
                if (pair.getFirst() == class_1304.field_6173 || 
                    pair.getFirst() == class_1304.field_6171) {
                    
                    // Get current item in same slot before update
                    class_1799 oldItem = living.method_6118(pair.getFirst());
                    // Runs at HEAD, so method_6118 still returns the stack from before this
                    // packet; afterwards both stacks would match and no pop would show.
                    class_1799 newItem = pair.getSecond();
                    
                    // If old item was totem and new is not totem = totem used
                    if (oldItem.method_7909() == class_1802.field_8288 && 
                        newItem.method_7909() != class_1802.field_8288) {
                        
                        String playerName = living.method_5477().getString();
                        int combo = TotemComboTracker.onTotemPopped(living.method_5667(), playerName);
                        
                        // Only a positive combo is logged.
                        if (combo > 0) {
                            TotemCombo.LOGGER.info("[TotemCombo] {} поп тотема! Комбо: x{}", playerName, combo);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Ignore
        }
    }
}
