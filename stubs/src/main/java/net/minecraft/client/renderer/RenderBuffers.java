// Stand-in for Minecraft's RenderBuffers.
package net.minecraft.client.renderer;
public class RenderBuffers {
    public MultiBufferSource m_110104_() { return new MultiBufferSource() {}; }
}
