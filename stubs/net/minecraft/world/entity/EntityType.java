// Stand-in for the host (Minecraft): an entity type, with the game's own types that the mod meets.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Strider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = register("player", Builder.<Player>of((type, level) -> new Player(level), MobCategory.MISC).sized(0.6F, 1.8F));
    public static final EntityType<Strider> STRIDER = register("strider", Builder.of(Strider::new, MobCategory.CREATURE).fireImmune().sized(0.9F, 1.7F));
    public static final EntityType<ItemEntity> ITEM = register("item", Builder.<ItemEntity>of((type, level) -> new ItemEntity(level, 0.0D, 0.0D, 0.0D, ItemStack.EMPTY), MobCategory.MISC).sized(0.25F, 0.25F));

    private final EntityFactory<T> factory;
    private final boolean fireImmune;
    private final float width, height;

    private EntityType(EntityFactory<T> factory, boolean fireImmune, float width, float height) {
        this.factory = factory;
        this.fireImmune = fireImmune;
        this.width = width;
        this.height = height;
    }

    private static <T extends Entity> EntityType<T> register(String id, Builder<T> builder) {
        return BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.withDefaultNamespace(id), builder.build(id));
    }

    public T create(Level level) {
        return factory.create(this, level);
    }

    /**
     * Creates the entity at the bottom centre of pos, lets a mob finish its spawn and adds it to
     * the level. The blocks here are full cubes, so the top face of the block under pos is already
     * at pos.getY() and no offset is needed.
     */
    public T spawn(ServerLevel level, ItemStack stack, Player player, BlockPos pos, MobSpawnType spawnType, boolean shouldOffsetY, boolean shouldOffsetYMore) {
        T entity = create(level);
        entity.moveTo(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D);
        if (entity instanceof Mob mob) {
            mob.finalizeSpawn(level, new DifficultyInstance(), spawnType, null);
        }
        level.addFreshEntity(entity);
        return entity;
    }

    public boolean fireImmune() {
        return fireImmune;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private boolean fireImmune;
        private float width = 0.6F, height = 1.8F;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        /** The category picks natural spawn lists, which the game's data files fill; nothing here reads it. */
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        public Builder<T> fireImmune() {
            fireImmune = true;
            return this;
        }

        public Builder<T> sized(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** Nothing is sent to clients here. */
        public Builder<T> setTrackingRange(int range) {
            return this;
        }

        public EntityType<T> build(String id) {
            return new EntityType<>(factory, fireImmune, width, height);
        }
    }
}
