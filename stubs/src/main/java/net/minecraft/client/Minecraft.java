// Stand-in for Minecraft's Minecraft.
package net.minecraft.client;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel f_91073_;
    public Player f_91074_;
    private final ItemRenderer itemRenderer = new ItemRenderer();
    public static Minecraft m_91087_() { return INSTANCE; }
    public ItemRenderer m_91291_() { return itemRenderer; }
    /**
     * Each call gives a new set, unlike Minecraft, which returns one shared instance.
     */
    public RenderBuffers m_91269_() { return new RenderBuffers(); }
    // One frame fires every render stage in turn.
    public void renderFrame(Camera camera, float partialTick) {
        for (RenderLevelStageEvent.Stage s : RenderLevelStageEvent.Stage.values())
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(s, new PoseStack(), partialTick, camera));
    }
}
