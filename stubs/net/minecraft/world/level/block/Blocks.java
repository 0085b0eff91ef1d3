// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    public static final Block AIR = block("air");
    public static final Block OAK_PLANKS = block("oak_planks");
    public static final Block COBBLESTONE = block("cobblestone");
    public static final Block IRON_BLOCK = block("iron_block");
    public static final Block GOLD_BLOCK = block("gold_block");
    public static final Block DIAMOND_BLOCK = block("diamond_block");

    /**
     * Each block gets bare default properties here, while Minecraft sets strength, sound and more
     * for each one.
     */
    private static Block block(String name) {
        return new Block(BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name))));
    }
}
