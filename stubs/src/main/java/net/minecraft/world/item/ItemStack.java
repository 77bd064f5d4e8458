// Stand-in for Minecraft's item stack.
package net.minecraft.world.item;

public record ItemStack(Item m_41720_) {}
