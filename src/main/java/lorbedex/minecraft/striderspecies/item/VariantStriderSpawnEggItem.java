/*
 * A spawn-egg item that places a variant strider and stamps it with a fixed species number, then
 * refreshes the entity's phenotype. There are two entry points. useOn handles clicking a block
 * face. use handles aiming at a liquid source block through a ray cast. Both spawn only on the
 * server, through the registered VARIANT_STRIDER entity type, and then call setInitialSpecies
 * followed by updatePhenotype. The three static factories fix the species at 0, 1 or 2.
 */
package lorbedex.minecraft.striderspecies.item;

import lorbedex.minecraft.striderspecies.core.StriderSpecies;
import lorbedex.minecraft.striderspecies.entity.VariantStriderEntity;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class VariantStriderSpawnEggItem extends Item {
    /**
     * Species number given to every strider this egg instance spawns; it is set once in the
     * constructor.
     */
    private final int species;
   public VariantStriderSpawnEggItem(int speciesType, Properties builder) {
      super(builder);
      this.species = speciesType;
   }

   public static Item curlyWhiskered(Properties builder) {
      return new VariantStriderSpawnEggItem(0, builder);
   }

   public static Item spotted(Properties builder) {
      return new VariantStriderSpawnEggItem(1, builder);
   }

   public static Item sooty(Properties builder) {
      return new VariantStriderSpawnEggItem(2, builder);
   }

   /**
    * Called when this item is used when targeting a Block
    */
   public InteractionResult useOn(UseOnContext context) {
      Level world = context.getLevel();
      // On the client the method reports success without spawning; only the server creates the
      // entity.
      if (!(world instanceof ServerLevel)) {
         return InteractionResult.SUCCESS;
      } else {
         ItemStack itemstack = context.getItemInHand();
         BlockPos blockpos = context.getClickedPos();
         Direction direction = context.getClickedFace();
         BlockState blockstate = world.getBlockState(blockpos);
         BlockPos spawnPos;
         // A clicked block with no collision shape is replaced in place by the spawn. Otherwise
         // the strider goes into the neighbouring block on the clicked face. Example: clicking the
         // top of a solid block at (0,64,0) gives spawnPos (0,65,0).
         if (blockstate.getCollisionShape(world, blockpos).isEmpty()) {
            spawnPos = blockpos;
         } else {
            spawnPos = blockpos.relative(direction);
         }

         // The last flag is true only when spawnPos was shifted off the clicked block through its
         // top face. In the example above it is true.
         VariantStriderEntity strider = StriderSpecies.VARIANT_STRIDER.get().spawn((ServerLevel)world, itemstack, context.getPlayer(), spawnPos, MobSpawnType.SPAWN_EGG, true, !Objects.equals(blockpos, spawnPos) && direction == Direction.UP);
         if (strider != null) {
         	// The species is assigned first, so the phenotype refresh that follows works from it.
         	strider.setInitialSpecies(this.species);
         	strider.updatePhenotype();
            itemstack.shrink(1);

         }

         // CONSUME is returned whether or not the spawn produced an entity.
         return InteractionResult.CONSUME;
      }
   }

   /**
    * Triggers when the item is right-clicked (for non-block items)
    */
   public InteractionResultHolder<ItemStack> use(Level worldIn, Player playerIn, InteractionHand handIn) {
      ItemStack itemstack = playerIn.getItemInHand(handIn);
      // SOURCE_ONLY lets the ray stop on a liquid source block instead of passing through it.
      HitResult raytraceresult = getPlayerPOVHitResult(worldIn, playerIn, ClipContext.Fluid.SOURCE_ONLY);
      if (raytraceresult.getType() != HitResult.Type.BLOCK) {
         return InteractionResultHolder.pass(itemstack);
      } else if (!(worldIn instanceof ServerLevel)) {
         return InteractionResultHolder.success(itemstack);
      } else {
         BlockHitResult blockraytraceresult = (BlockHitResult)raytraceresult;
         BlockPos blockpos = blockraytraceresult.getBlockPos();
         // Only liquid blocks are accepted here; any other block hit passes.
         if (!(worldIn.getBlockState(blockpos).getBlock() instanceof LiquidBlock)) {
            return InteractionResultHolder.pass(itemstack);
         } else if (worldIn.mayInteract(playerIn, blockpos) && playerIn.mayUseItemAt(blockpos, blockraytraceresult.getDirection(), itemstack)) {
            // The strider spawns directly at the liquid block, with both positional flags false.
            VariantStriderEntity strider = StriderSpecies.VARIANT_STRIDER.get().spawn((ServerLevel)worldIn, itemstack, playerIn, blockpos, MobSpawnType.SPAWN_EGG, false, false);
            if (strider == null) {
               return InteractionResultHolder.pass(itemstack);
            } else {
         	strider.setInitialSpecies(this.species);
            strider.updatePhenotype();
               // Players with instabuild keep the egg.
               if (!playerIn.getAbilities().instabuild) {
                  itemstack.shrink(1);
               }

               playerIn.awardStat(Stats.ITEM_USED.get(this));
               // An entity-place game event is emitted at the new strider's position before the
               // stack is returned as consumed.
               worldIn.gameEvent(playerIn, GameEvent.ENTITY_PLACE, strider.position());
               return InteractionResultHolder.consume(itemstack);
            }
         } else {
            return InteractionResultHolder.fail(itemstack);
         }
      }
   }
}
