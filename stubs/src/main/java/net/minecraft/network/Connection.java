// Stand-in for Minecraft's Connection.
package net.minecraft.network;
public record Connection(net.minecraft.server.level.ServerPlayer player) {}
