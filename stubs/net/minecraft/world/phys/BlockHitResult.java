// Stand-in for the host (Minecraft): a block a ray or a click hit, and the face it hit.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
    private final Direction direction;
    private final BlockPos blockPos;

    public BlockHitResult(Direction direction, BlockPos blockPos) {
        this(Type.BLOCK, direction, blockPos);
    }

    private BlockHitResult(Type type, Direction direction, BlockPos blockPos) {
        super(type);
        this.direction = direction;
        this.blockPos = blockPos;
    }

    public static BlockHitResult miss() {
        return new BlockHitResult(Type.MISS, null, null);
    }

    public BlockPos getBlockPos() {
        return blockPos;
    }

    public Direction getDirection() {
        return direction;
    }
}
