// Stand-in for the host (Minecraft): the slots of the hands.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND, OFFHAND
}
