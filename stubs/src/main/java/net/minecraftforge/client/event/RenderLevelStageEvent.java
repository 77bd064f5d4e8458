// Stand-in for Forge's RenderLevelStageEvent.
package net.minecraftforge.client.event;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Camera;
public class RenderLevelStageEvent extends net.minecraftforge.eventbus.api.Event {
    /**
     * An enum here; in Forge, stages are constants of a class.
     */
    public enum Stage { AFTER_SKY, AFTER_ENTITIES, AFTER_PARTICLES }
    private final Stage stage;
    private final PoseStack pose;
    private final float partialTick;
    private final Camera camera;
    public RenderLevelStageEvent(Stage s, PoseStack p, float pt, Camera c) { stage = s; pose = p; partialTick = pt; camera = c; }
    public Stage getStage() { return stage; }
    public PoseStack getPoseStack() { return pose; }
    public float getPartialTick() { return partialTick; }
    public Camera getCamera() { return camera; }
}
