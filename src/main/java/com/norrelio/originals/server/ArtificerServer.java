package com.norrelio.originals.server;

import com.norrelio.originals.network.SyncSkillCooldownS2C;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

/** The Arcane Turret cooldown end tick per player, kept as BloodsenseServer keeps its own. */
public final class ArtificerServer {
    private ArtificerServer() {}

    private static final Map<UUID, Long> cooldownUntil = new HashMap<>();

    // A new Artificer starts with the turret ready.
    public static void initialize(ServerPlayer sp) {
        cooldownUntil.remove(sp.m_20148_());
        sync(sp);
    }

    public static void sync(ServerPlayer sp) {
        SyncSkillCooldownS2C.send(sp, "ORIG_ARCANE_TURRET", cooldownUntil);
    }
}
