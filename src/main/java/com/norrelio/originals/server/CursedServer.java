/*
 * Keeps corruption per player UUID and sends it with SyncCorruptionS2C. resetCorruption stores 0,
 * and sync sends the stored value, or 0 for a player with no entry.
 */
package com.norrelio.originals.server;

import com.norrelio.originals.network.OriginalsNetwork;
import com.norrelio.originals.network.SyncCorruptionS2C;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;

/**
 * Each Cursed player's corruption, held only in memory as BloodsenseServer holds its maps.
 */
public final class CursedServer {
    private CursedServer() {}

    private static final Map<UUID, Integer> corruption = new HashMap<>();

    public static void resetCorruption(ServerPlayer sp) {
        corruption.put(sp.m_20148_(), 0);
    }

    public static void sync(ServerPlayer sp) {
        // Sent in the server-to-client direction over the player's own connection, so only that
        // player's client is updated.
        OriginalsNetwork.CHANNEL.sendTo(new SyncCorruptionS2C(corruption.getOrDefault(sp.m_20148_(), 0)), sp.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
    }
}
