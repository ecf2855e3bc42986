// Stand-in for the host (Minecraft's renderer): the model layers the mod bakes.
package net.minecraft.client.model.geom;

public class ModelLayers {
    public static final ModelLayerLocation STRIDER = new ModelLayerLocation();
    public static final ModelLayerLocation STRIDER_SADDLE = new ModelLayerLocation();
}
