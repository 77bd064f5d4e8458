// Stand-in for Minecraft's Items.
package net.minecraft.world.item;
public class Items {
    public static final Item f_42350_ = new Item(), f_42105_ = new Item(), f_42707_ = new Item(), f_220194_ = new Item();
}
