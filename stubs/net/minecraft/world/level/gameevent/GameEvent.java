// Stand-in for the host (Minecraft): a game event.
package net.minecraft.world.level.gameevent;

public class GameEvent {
    public static final GameEvent ENTITY_PLACE = new GameEvent();
}
