// Stand-in for the host (Minecraft): a stack of items with its durability.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;
    private int damage;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public boolean isEmpty() {
        return count <= 0;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public boolean is(Item item) {
        return this.item == item;
    }

    public boolean is(TagKey<Item> tag) {
        return BuiltInRegistries.ITEM.getTag(tag).contains(item);
    }

    public int getDamageValue() {
        return damage;
    }

    /** Spends durability; when none is left the stack is gone and the slot holds the given item. */
    public void hurtAndConvertOnBreak(int amount, Item converted, LivingEntity entity, EquipmentSlot slot) {
        damage += amount;
        if (damage >= item.getMaxDamage()) {
            shrink(1);
            entity.setItemSlot(slot, new ItemStack(converted));
        }
    }
}
