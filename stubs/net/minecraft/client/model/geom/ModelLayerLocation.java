// Stand-in for the host (Minecraft's renderer): names a model layer.
package net.minecraft.client.model.geom;

public class ModelLayerLocation {
}
