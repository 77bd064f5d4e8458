// Stand-in for Minecraft's mob effects: glowing.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19619_ = new MobEffect();
}
