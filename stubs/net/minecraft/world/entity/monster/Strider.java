// Stand-in for the host (Minecraft): the game's strider, as far as the mod's jobs meet it.
package net.minecraft.world.entity.monster;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class Strider extends Animal implements Saddleable {
    private boolean saddled;
    private int boostTime;

    public Strider(EntityType<? extends Strider> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes().add(Attributes.MOVEMENT_SPEED, 0.175F);
    }

    @Override
    public boolean isSaddled() {
        return saddled;
    }

    /** Starts a boost: true once, then false until it has run out. */
    public boolean boost() {
        if (boostTime > 0) {
            return false;
        }
        boostTime = 140 + random.nextInt(841);
        return true;
    }

    /** Out of lava. */
    public boolean isSuffocating() {
        return !level().getFluidState(blockPosition()).is(FluidTags.LAVA);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        return stack.is(Items.WARPED_FUNGUS);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.STRIDER_AMBIENT;
    }

    @Override
    public Strider getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        return EntityType.STRIDER.create(level);
    }

    @Override
    public void tick() {
        if (boostTime > 0) {
            boostTime--;
        }
        super.tick();
    }

    /** A saddle goes on an adult; a player who clicks a saddled strider without food rides it. */
    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Sneaking is not checked, unlike Minecraft, where a sneaking player does not mount.
        if (!isFood(stack) && saddled && !isVehicle()) {
            player.startRiding(this);
            return InteractionResult.SUCCESS;
        }
        if (stack.is(Items.SADDLE) && !saddled && !isBaby()) {
            saddled = true;
            stack.shrink(1);
            return InteractionResult.SUCCESS;
        }
        return super.mobInteract(player, hand);
    }

    /** One time in ten a baby strider rides the new one. */
    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnGroupData) {
        // A baby strider rides one new strider in ten, whether the new one is a baby or not;
        // Minecraft gives a baby no rider and gives some adults a zombified piglin rider instead.
        if (random.nextInt(10) == 0) {
            Strider rider = EntityType.STRIDER.create(level.getLevel());
            rider.setBaby(true);
            rider.moveTo(getX(), getY(), getZ());
            rider.startRiding(this);
        }
        return super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
    }
}
