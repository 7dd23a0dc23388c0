package com.example.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Holds no injections, so applying it leaves class_1309 unchanged.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_1309.class)
public class LivingEntityClientMixin {
}
