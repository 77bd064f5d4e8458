// Stand-in for Minecraft's PoseStack.
package com.mojang.blaze3d.vertex;
import java.util.ArrayDeque;
import org.joml.*;
public class PoseStack {
    private final ArrayDeque<Matrix4f> stack = new ArrayDeque<>(java.util.List.of(new Matrix4f()));
    /**
     * Returns the matrix itself; Minecraft returns a Pose holding two matrices.
     */
    public Matrix4f last() { return stack.peek(); }
    public void m_85836_() { stack.push(new Matrix4f(stack.peek())); }
    public void m_85849_() { stack.pop(); }
    public void m_85837_(double x, double y, double z) { stack.peek().translate((float) x, (float) y, (float) z); }
    public void m_252781_(Quaternionf q) { stack.peek().rotate(q); }
    public void m_85841_(float x, float y, float z) { stack.peek().scale(x, y, z); }
}
