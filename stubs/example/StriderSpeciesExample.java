// The host's part, done by hand because NeoForge can't be had here: loads the genetics library and
// the mod as the loader would, then drives the mod in a small level of the stand-in.
package example;

import lorbedex.minecraft.fg.core.LorbedexGeneticsEvents;
import lorbedex.minecraft.striderspecies.core.StriderSpecies;
import lorbedex.minecraft.striderspecies.entity.VariantStriderEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class StriderSpeciesExample {
    /** One bus per mod, the genetics library's first. */
    private static final List<IEventBus> MOD_BUSES = new ArrayList<>();
    public static final Map<EntityType<?>, EntityRendererProvider<?>> RENDERERS = new HashMap<>();
    public static final Map<ResourceKey<CreativeModeTab>, List<Item>> CREATIVE_TABS = new HashMap<>();

    /** Loads the genetics library and the mod once, and fires the loader's events on their buses. */
    public static synchronized void load() {
        if (!MOD_BUSES.isEmpty()) {
            return;
        }
        MOD_BUSES.add(BusBuilder.builder().build());
        new LorbedexGeneticsEvents(MOD_BUSES.get(0));
        MOD_BUSES.add(BusBuilder.builder().build());
        new StriderSpecies(MOD_BUSES.get(1), new ModContainer());

        for (Registry<?> registry : List.of(LorbedexGeneticsEvents.REFALLELE_REGISTRY, BuiltInRegistries.ITEM, BuiltInRegistries.ENTITY_TYPE)) {
            postToMods(new RegisterEvent(registry));
        }
        postToMods(new EntityAttributeCreationEvent());
        postToMods(new RegisterSpawnPlacementsEvent());
        postToMods(new FMLCommonSetupEvent()).runEnqueuedWork();
        RENDERERS.putAll(postToMods(new EntityRenderersEvent.RegisterRenderers()).renderers);
        for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.allTabs()) {
            CREATIVE_TABS.put(tab, postToMods(new BuildCreativeModeTabContentsEvent(tab)).entries);
        }
    }

    private static <E extends Event> E postToMods(E event) {
        MOD_BUSES.forEach(bus -> bus.post(event));
        return event;
    }

    /** A right click in the air: RightClickItem on the game bus, then the item's use. */
    public static InteractionResultHolder<ItemStack> useItem(Player player, InteractionHand hand) {
        NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand));
        return player.getItemInHand(hand).getItem().use(player.level(), player, hand);
    }

    /**
     * A natural spawn of a group at pos: each member must pass the spawn rules of the type and
     * gets the group data that the member before it returned.
     */
    public static <T extends Mob> List<T> spawnGroup(ServerLevel level, EntityType<T> type, BlockPos pos, int size) {
        List<T> group = new ArrayList<>();
        SpawnGroupData data = null;
        for (int i = 0; i < size && SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, pos, level.random); i++) {
            T mob = type.create(level);
            mob.moveTo(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D);
            data = mob.finalizeSpawn(level, new DifficultyInstance(), MobSpawnType.NATURAL, data);
            level.addFreshEntity(mob);
            group.add(mob);
        }
        return group;
    }

    /** Renders the entity with the renderer the mod registered for its type; the buffers record what was asked for. */
    @SuppressWarnings("unchecked")
    public static <T extends Entity> EntityRenderer<T> render(T entity, PoseStack poseStack, MultiBufferSource buffers) {
        EntityRenderer<T> renderer = ((EntityRendererProvider<T>) RENDERERS.get(entity.getType())).create(new EntityRendererProvider.Context());
        renderer.render(entity, 0.0F, 1.0F, poseStack, buffers, 15728880);
        return renderer;
    }

    /** A level with a lava pool at y 63, from -2 to 2 in x and z, in a netherrack floor from -4 to 4. */
    public static ServerLevel lavaPool() {
        ServerLevel level = new ServerLevel();
        for (int x = -4; x <= 4; x++) {
            for (int z = -4; z <= 4; z++) {
                boolean pool = Math.abs(x) <= 2 && Math.abs(z) <= 2;
                level.setBlockAndUpdate(new BlockPos(x, 63, z), pool ? Blocks.LAVA.defaultBlockState() : Blocks.NETHERRACK.defaultBlockState());
            }
        }
        return level;
    }

    /** A player on the shore of a lava pool uses each egg of the mod and shows what hatched. */
    public static void main(String[] args) {
        load();
        System.out.println("Alleles: " + LorbedexGeneticsEvents.REFALLELE_REGISTRY.keySet());
        System.out.println("Search tab: " + CREATIVE_TABS.get(CreativeModeTabs.SEARCH).stream().map(BuiltInRegistries.ITEM::getKey).toList());
        ServerLevel level = lavaPool();
        Player player = new Player(level);
        player.moveTo(0.5D, 64.0D, -3.5D);
        // Looks down at the pool, two blocks ahead.
        player.setRot(0.0F, 45.0F);
        level.addFreshEntity(player);

        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(StriderSpecies.CURLY_WHISKERED_STRIDER_SPAWN_EGG.get()));
        player.getItemInHand(InteractionHand.MAIN_HAND).getItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Direction.UP, new BlockPos(2, 63, 2))));
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(StriderSpecies.SPOTTED_STRIDER_SPAWN_EGG.get()));
        useItem(player, InteractionHand.MAIN_HAND);
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(StriderSpecies.SOOTY_STRIDER_SPAWN_EGG.get()));
        player.getItemInHand(InteractionHand.MAIN_HAND).getItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Direction.UP, new BlockPos(-3, 63, -3))));

        for (VariantStriderEntity strider : level.getEntitiesOfClass(VariantStriderEntity.class, player.getBoundingBox().inflate(16.0D))) {
            CompoundTag genome = new CompoundTag();
            strider.addAdditionalSaveData(genome);
            System.out.println("Strider at " + strider.blockPosition() + (strider.isSuffocating() ? ", out of lava" : ", in lava"));
            System.out.println("  genome: " + genome);
            System.out.println("  skin " + strider.getSkinTexture() + ", whiskers " + strider.getWhiskerTexture() + ", scales " + strider.getScaleTexture());
            MultiBufferSource buffers = new MultiBufferSource();
            render(strider, new PoseStack(), buffers);
            System.out.println("  drawn with " + buffers.asked.stream().map(RenderType::texture).toList());
        }
    }
}
