// Stand-in for the host (Minecraft's renderer): the saddle over a saddled entity.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Saddleable;

public class SaddleLayer<T extends Entity & Saddleable, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private final M model;
    private final ResourceLocation textureLocation;

    public SaddleLayer(RenderLayerParent<T, M> renderer, M model, ResourceLocation textureLocation) {
        super(renderer);
        this.model = model;
        this.textureLocation = textureLocation;
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        if (entity.isSaddled()) {
            // Unlike Minecraft, this stub does not copy the parent model's pose into the saddle
            // model or animate it.
            model.renderToBuffer(poseStack, buffer.getBuffer(RenderType.entityCutoutNoCull(textureLocation)), packedLight, 0);
        }
    }
}
