// Stand-in for NeoForge's AdvancedOpenScreenPayload.
package net.neoforged.neoforge.network.payload;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuType;

/**
 * Holds a buffer, unlike NeoForge's byte-array payload.
 */
public record AdvancedOpenScreenPayload(int windowId, MenuType<?> menuType, Component name, RegistryFriendlyByteBuf additionalData) {
}
