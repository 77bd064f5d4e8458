// Stand-in for Minecraft's ItemRenderer.
package net.minecraft.client.renderer.entity;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import org.joml.Vector3f;
public class ItemRenderer {
    public record Drawn(ItemStack stack, Vector3f at) {}
    public final List<Drawn> drawn = new ArrayList<>();
    public void m_269128_(ItemStack stack, ItemDisplayContext ctx, int light, int overlay, PoseStack pose, MultiBufferSource src, Level level, int seed) {
        // Records the stack and matrix translation instead of drawing, unlike Minecraft.
        drawn.add(new Drawn(stack, pose.last().getTranslation(new Vector3f())));
    }
}
