// Stand-in for the host (Minecraft): the game's items that the mod uses.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item AIR = register("air", new Item.Properties());
    public static final Item STRING = register("string", new Item.Properties());
    public static final Item TURTLE_SCUTE = register("turtle_scute", new Item.Properties());
    /**
     * No stack size is kept, while Minecraft lets saddles stack only to one.
     */
    public static final Item SADDLE = register("saddle", new Item.Properties());
    public static final Item RED_MUSHROOM = register("red_mushroom", new Item.Properties());
    public static final Item BROWN_MUSHROOM = register("brown_mushroom", new Item.Properties());
    public static final Item CRIMSON_FUNGUS = register("crimson_fungus", new Item.Properties());
    public static final Item WARPED_FUNGUS = register("warped_fungus", new Item.Properties());
    public static final Item FISHING_ROD = register("fishing_rod", new Item.Properties().durability(64));
    public static final Item WARPED_FUNGUS_ON_A_STICK = register("warped_fungus_on_a_stick", new Item.Properties().durability(100));

    private static Item register(String id, Item.Properties properties) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(id), new Item(properties));
    }
}
