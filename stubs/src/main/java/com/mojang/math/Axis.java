// Stand-in for Minecraft's Axis.
package com.mojang.math;
import org.joml.Quaternionf;
public interface Axis {
    Axis f_252436_ = deg -> new Quaternionf().rotationY((float) Math.toRadians(deg));
    Quaternionf m_252977_(float deg);
}
