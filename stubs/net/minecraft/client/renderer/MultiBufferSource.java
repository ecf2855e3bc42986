// Stand-in for the host (Minecraft's renderer): records the render types (so the textures) asked for.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.VertexConsumer;

public class MultiBufferSource {
    public final List<RenderType> asked = new ArrayList<>();

    public VertexConsumer getBuffer(RenderType renderType) {
        asked.add(renderType);
        return new VertexConsumer() {};
    }
}
