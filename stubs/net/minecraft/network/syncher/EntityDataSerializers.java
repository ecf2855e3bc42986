// Stand-in for the host (Minecraft): nothing is sent over a network here, so a serializer is the value's class.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    public static final Class<String> STRING = String.class;
    public static final Class<Boolean> BOOLEAN = Boolean.class;
}
