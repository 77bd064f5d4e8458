// Stand-in for Minecraft's RandomSource.
package net.minecraft.util;
public class RandomSource {
    private final java.util.Random random = new java.util.Random();
    public double m_188500_() { return random.nextDouble(); }
}
