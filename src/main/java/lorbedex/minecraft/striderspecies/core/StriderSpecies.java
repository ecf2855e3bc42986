/*
 * Sets up a strider variant mod. It registers a variant strider entity type, three spawn eggs and
 * an allele registry, then hooks lifecycle listeners on the mod bus and gameplay handlers on the
 * game bus. Common setup fixes each gene's default allele and then builds vanilla_genome, which
 * the breeding handler later reads as the vanilla parent's genome. Vanilla striders that join a
 * server level gain a goal to court variant striders. The resulting breeding event is turned into
 * a hybrid child or cancelled. A separate handler lets a warped fungus on a stick boost a ridden
 * variant strider.
 */
package lorbedex.minecraft.striderspecies.core;

import lorbedex.minecraft.fg.core.LorbedexGeneticsEvents;
import lorbedex.minecraft.fg.genetics.Genetics;
import lorbedex.minecraft.fg.genetics.RefAllele;
import lorbedex.minecraft.striderspecies.entity.StriderBreedGoal;
import lorbedex.minecraft.striderspecies.entity.VariantStriderEntity;
import lorbedex.minecraft.striderspecies.genetics.StriderGenes;
import lorbedex.minecraft.striderspecies.genetics.StriderGenome;
import lorbedex.minecraft.striderspecies.item.VariantStriderSpawnEggItem;
import lorbedex.minecraft.striderspecies.rendering.VariantStriderRenderer;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stats;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.monster.Strider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.event.entity.living.BabyEntitySpawnEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod("striderspecies")
public class StriderSpecies
{
    public static final boolean ALLOW_DEBUG_OUTPUT = false;

    /**
     * Entries added to these registers reach the game only once each register is attached to the
     * mod bus in the constructor.
     */
    public static final DeferredRegister<RefAllele> REFALLELES = DeferredRegister.create(LorbedexGeneticsEvents.REFALLELE_REGISTRY, "striderspecies");
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, "striderspecies");
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("striderspecies");


    /**
     * Fire-immune creature with a 0.9 by 1.7 block hitbox; the holder resolves only after the
     * entity registry event, so get() must not be called earlier.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<VariantStriderEntity>> VARIANT_STRIDER = ENTITY_TYPES.register("variant_strider",
            () -> EntityType.Builder.of(VariantStriderEntity::new, MobCategory.CREATURE).fireImmune().sized(0.9f, 1.7f)
                    .setTrackingRange(10).build("variant_strider"));

    /**
     * Each egg's item is built by a factory method on VariantStriderSpawnEggItem, one per named
     * variant.
     */
    public static final DeferredItem<Item> CURLY_WHISKERED_STRIDER_SPAWN_EGG = ITEMS.registerItem("curly_whiskered_strider_spawn_egg", VariantStriderSpawnEggItem::curlyWhiskered, new Item.Properties());
    public static final DeferredItem<Item> SPOTTED_STRIDER_SPAWN_EGG = ITEMS.registerItem("spotted_strider_spawn_egg", VariantStriderSpawnEggItem::spotted, new Item.Properties());
    public static final DeferredItem<Item> SOOTY_STRIDER_SPAWN_EGG = ITEMS.registerItem("sooty_strider_spawn_egg", VariantStriderSpawnEggItem::sooty, new Item.Properties());

    /**
     * Null until the common-setup work below has run; handleStriderBreeding reads it as the
     * vanilla parent's genome, so setup must finish before any vanilla-by-variant breeding.
     */
    public static StriderGenome vanilla_genome;

    public static final TagKey<Item> ALL_MUSHROOMS_TAG = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("striderspecies","spotted_strider_mushrooms"));


    public StriderSpecies(IEventBus modEventBus, ModContainer modContainer) {
        modEventBus.addListener(this::startup);
        modEventBus.addListener(this::renderRegistry);
        modEventBus.addListener(this::onAttributeCreation);
        modEventBus.addListener(this::addCreativeTabItems);
        modEventBus.addListener(this::spawnPlacements);

        NeoForge.EVENT_BUS.register(this);

        // Calling a static method forces StriderGenes to initialise here, before the deferred
        // registers are attached below; the returned number is only printed.
        int wakeUpCall = StriderGenes.wakeUp();
        System.out.println("wakeUp() on StriderGenes: " + wakeUpCall);

        // Register the deferred registry
        REFALLELES.register(modEventBus);
        // Attaching the registers has to come after every entry has been added to them, so it
        // follows the wakeUp call.
        ITEMS.register(modEventBus);
        ENTITY_TYPES.register(modEventBus);
    }

    /**
     * Every living entity type needs a default attribute map; without this put the variant strider
     * could not be created.
     */
    public void onAttributeCreation(EntityAttributeCreationEvent event) {
        event.put(VARIANT_STRIDER.get(), VariantStriderEntity.setAttributes().build());
    }

    private void startup(final FMLCommonSetupEvent event) {
        // enqueueWork defers these writes to the main thread after parallel setup, so the shared
        // gene objects are written from one thread in a fixed order.
        event.enqueueWork(() -> {
            StriderGenes.WHISKERS_GENE.setDefaultAllele(StriderGenes.VANILLA_WHISKERS.get());
            StriderGenes.SCALE_COLOR_GENE.setDefaultAllele(StriderGenes.BASALT_SCALE_COLOR.get());
            StriderGenes.SCALE_PATTERN_GENE.setDefaultAllele(StriderGenes.VANILLA_SCALE_PATTERN.get());
            StriderGenes.SKIN_PATTERN_GENE.setDefaultAllele(StriderGenes.VANILLA_SKIN_PATTERN.get());
            StriderGenes.TALKATIVENESS_GENE.setDefaultAllele(StriderGenes.VANILLA_TALKING.get());
            StriderGenes.SHEDDING_GENE.setDefaultAllele(StriderGenes.NO_SHEDDING.get());

            StriderGenes.KEY_GENE_A.setDefaultAllele(StriderGenes.VANILLA_A.get());
            StriderGenes.KEY_GENE_B.setDefaultAllele(StriderGenes.VANILLA_B.get());
            StriderGenes.KEY_GENE_C.setDefaultAllele(StriderGenes.VANILLA_C.get());
            // Built only after all nine default alleles above are set, and used in breeding as the
            // genome of a vanilla parent.
            vanilla_genome = new StriderGenome(1);
        });
    }

    private void renderRegistry(final EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(VARIANT_STRIDER.get(), VariantStriderRenderer::new);
    }

    private void spawnPlacements(final RegisterSpawnPlacementsEvent event) {
        // OR keeps any placement checks already registered for this type and allows a spawn when
        // either passes; the type spawns in lava, with height taken from the motion-blocking,
        // no-leaves heightmap.
        event.register(VARIANT_STRIDER.get(), SpawnPlacementTypes.IN_LAVA, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                VariantStriderEntity::canStriderSpawn, RegisterSpawnPlacementsEvent.Operation.OR);
    }

    @SubscribeEvent
    public void handleStriderSpawns(final EntityJoinLevelEvent event) {
        // Exact class checks exclude subclasses. The client side is skipped, so goals exist only
        // on the server; StriderBreedGoal relies on this when it casts its level to ServerLevel.
        if (event.getEntity().level().isClientSide() == false
                && (event.getEntity().getClass() == Strider.class || event.getEntity().getClass() == VariantStriderEntity.class)
                ) {
            Strider strider = (Strider)event.getEntity();

            // Variant striders pass the outer test but get nothing here; only vanilla striders
            // receive the goal, at priority 2, that lets them seek a variant mate.
            if (strider.getClass() == Strider.class) {
                strider.goalSelector.addGoal(2, new StriderBreedGoal(strider, 1.0D));
            }
        }
    }


    /**
     * Parent order matters: the hybrid path runs only when parent A is exactly a vanilla Strider
     * and B is exactly a variant. nextInt(10) > 2 holds for 3 to 9, so 7 of 10 such pairings take
     * this path. In the other 3, the event keeps the child it already holds.
     */
    @SubscribeEvent
    public void handleStriderBreeding(final BabyEntitySpawnEvent event) {
        // A vanilla Strider paired with a VariantStrider usually produces a hybrid child
        if (event.getParentA().getClass() == Strider.class
                && event.getParentB().getClass() == VariantStriderEntity.class
                && event.getParentA().getRandom().nextInt(10) > 2) {

            VariantStriderEntity baby = VARIANT_STRIDER.get().create(event.getParentA().level());

            // The baby's genome, set to ploidy 2, comes from recombining one vanilla genome with
            // parent B's genome.
            StriderGenome[] genomes = new StriderGenome[2];
            genomes[0] = StriderSpecies.vanilla_genome;
            genomes[1] = ((VariantStriderEntity)event.getParentB()).getGenome();

            baby.getGenome().setPloidy(2);
            baby.getGenome().setGenome(Genetics.recombineGenomes(genomes));
            // updatePhenotype's boolean decides the outcome: true keeps the hybrid as the child,
            // and false rejects it.
            if (baby.updatePhenotype()) {
                event.setChild(baby);
            } else {
                // sendParticles exists only on ServerLevel, so the cast is guarded by the
                // server-side check; six angry particles with small random speeds mark the failed
                // pairing.
                if (event.getParentA().level().isClientSide == false) {
                    for (int i = 0; i < 6; i++) {
                        double xSpeed = event.getParentA().getRandom().nextGaussian() * 0.02;
                        double ySpeed = event.getParentA().getRandom().nextGaussian() * 0.02;
                        double zSpeed = event.getParentA().getRandom().nextGaussian() * 0.02;

                        ((ServerLevel) event.getParentA().level()).sendParticles(ParticleTypes.ANGRY_VILLAGER, event.getParentA().getRandomX(1.0), event.getParentA().getRandomY() + 0.5d, event.getParentA().getRandomZ(1.0),
                                1, xSpeed, ySpeed, zSpeed, 0.3);
                    }
                }
                // A null child alone does not stop breeding; the check below turns it into a
                // cancelled event.
                event.setChild(null);
            }
        }
        // instanceof covers either parent order and subclasses, so any pairing that involves a
        // variant strider and ends with no child is cancelled outright.
        if (event.getParentA() instanceof VariantStriderEntity || event.getParentB() instanceof VariantStriderEntity) {
            if (event.getChild() == null) {
                event.setCanceled(true);
            }
        }
    }

    /**
     * Server side only: a boost needs a warped fungus on a stick in hand while riding a variant
     * strider. Durability drops by one only when boost() reports success, and the item turns into
     * a fishing rod when it breaks.
     */
    @SubscribeEvent
    public void handlePlayerRightClickItem(final PlayerInteractEvent.RightClickItem event) {
        Level world = event.getLevel();

        if (!world.isClientSide) {
            Player player = event.getEntity();
            ItemStack stack = player.getItemInHand(event.getHand());
            // getControlledVehicle yields null unless this player is the vehicle's controlling
            // passenger, so the instanceof test below also rules out riding without control.
            Entity entity = player.getControlledVehicle();

            if (stack.getItem() == Items.WARPED_FUNGUS_ON_A_STICK && player.isPassenger() && entity instanceof VariantStriderEntity rideable && rideable.boost()) {
                EquipmentSlot slot = LivingEntity.getSlotForHand(event.getHand());
                stack.hurtAndConvertOnBreak(1, Items.FISHING_ROD, player, slot);
                player.awardStat(Stats.ITEM_USED.get(Items.WARPED_FUNGUS_ON_A_STICK));
            }
        }
    }

    /**
     * Spawn eggs are added only to the search tab, not to any category tab.
     */
    public void addCreativeTabItems(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.SEARCH) {
            event.accept(CURLY_WHISKERED_STRIDER_SPAWN_EGG);
            event.accept(SPOTTED_STRIDER_SPAWN_EGG);
            event.accept(SOOTY_STRIDER_SPAWN_EGG);
        }
    }
}
