// Stand-in for the host (Minecraft's renderer): draws nothing, and records what a frame would use.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M model;
    private final List<RenderLayer<T, M>> layers = new ArrayList<>();
    /** Whether the last entity rendered shook. */
    public boolean shaking;

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    public final boolean addLayer(RenderLayer<T, M> layer) {
        return layers.add(layer);
    }

    @Override
    public M getModel() {
        return model;
    }

    /** Only the white flash is packed; damage tints are not modelled. */
    public static int getOverlayCoords(LivingEntity entity, float whiteOverlayProgress) {
        return (int) (whiteOverlayProgress * 15.0F);
    }

    protected void scale(T entity, PoseStack poseStack, float partialTickTime) {
    }

    /** Freezing is not modelled, so nothing shakes here. */
    protected boolean isShaking(T entity) {
        return false;
    }

    @Override
    public void render(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Unlike Minecraft, which pushes the pose, flips it and pops it after drawing, this stub
        // leaves the renderer's own scale on the caller's pose stack.
        scale(entity, poseStack, partialTicks);
        shaking = isShaking(entity);
        model.renderToBuffer(poseStack, buffer.getBuffer(RenderType.entityCutoutNoCull(getTextureLocation(entity))), packedLight, getOverlayCoords(entity, 0.0F));
        for (RenderLayer<T, M> layer : layers) {
            layer.render(poseStack, buffer, packedLight, entity, 0.0F, 0.0F, partialTicks, entity.tickCount + partialTicks, entityYaw, 0.0F);
        }
    }
}
