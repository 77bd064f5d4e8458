// Stand-in for Minecraft's connection: the player at its server end.
package net.minecraft.network;

public record Connection(net.minecraft.server.level.ServerPlayer player) {}
