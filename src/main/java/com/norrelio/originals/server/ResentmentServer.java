package com.norrelio.originals.server;

import com.norrelio.originals.network.SyncSkillCooldownS2C;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

/** The Resentment cooldown end tick per player, kept as BloodsenseServer keeps its own. */
public final class ResentmentServer {
    private ResentmentServer() {}

    private static final Map<UUID, Long> cooldownUntil = new HashMap<>();

    public static void sync(ServerPlayer sp) {
        SyncSkillCooldownS2C.send(sp, "ORIG_RESENTMENT", cooldownUntil);
    }
}
