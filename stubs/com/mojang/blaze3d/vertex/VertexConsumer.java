// Stand-in for the host (Minecraft's renderer): a buffer that nothing is drawn into.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
