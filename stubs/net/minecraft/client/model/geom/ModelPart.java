// Stand-in for the host (Minecraft's renderer): a baked model part.
package net.minecraft.client.model.geom;

public class ModelPart {
}
