// Stand-in for Minecraft's FriendlyByteBuf: values read back in the order written.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final Queue<Integer> written = new ArrayDeque<>();

    public FriendlyByteBuf writeVarInt(int value) {
        written.add(value);
        return this;
    }

    public int readVarInt() {
        return written.remove();
    }

    /**
     * This writes three ints here, where Minecraft packs the position into one long.
     */
    public FriendlyByteBuf writeBlockPos(BlockPos pos) {
        return writeVarInt(pos.getX()).writeVarInt(pos.getY()).writeVarInt(pos.getZ());
    }

    public BlockPos readBlockPos() {
        return new BlockPos(readVarInt(), readVarInt(), readVarInt());
    }
}
