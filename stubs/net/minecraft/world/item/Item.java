// Stand-in for the host (Minecraft): an item, what using it does, and the ray from a player's eyes.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class Item {
    private final int maxDamage;

    public Item(Properties properties) {
        maxDamage = properties.maxDamage;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public InteractionResult useOn(UseOnContext context) {
        return InteractionResult.PASS;
    }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.pass(player.getItemInHand(hand));
    }

    /**
     * Walks the ray from the player's eyes in small steps over the reach of 4.5 blocks, to the
     * first block that is not air; a liquid stops it only when the fluid mode asks for that. The
     * face hit is the one the ray came through.
     */
    protected static BlockHitResult getPlayerPOVHitResult(Level level, Player player, ClipContext.Fluid fluidMode) {
        Vec3 eye = player.getEyePosition(), look = player.getViewVector();
        BlockPos last = BlockPos.containing(eye.x(), eye.y(), eye.z());
        for (double distance = 0.0D; distance <= 4.5D; distance += 0.01D) {
            BlockPos pos = BlockPos.containing(eye.x() + look.x() * distance, eye.y() + look.y() * distance, eye.z() + look.z() * distance);
            BlockState state = level.getBlockState(pos);
            if (state.getBlock() instanceof LiquidBlock ? fluidMode == ClipContext.Fluid.SOURCE_ONLY : !state.isAir()) {
                Direction face = Direction.UP;
                for (Direction direction : Direction.values()) {
                    if (pos.relative(direction).equals(last)) {
                        face = direction;
                    }
                }
                return new BlockHitResult(face, pos);
            }
            last = pos;
        }
        return BlockHitResult.miss();
    }

    public static class Properties {
        private int maxDamage;

        public Properties durability(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }
    }
}
