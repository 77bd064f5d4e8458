package com.norrelio.originals.client;

import com.championscompendium.network.RequestEquippedSkillsC2S;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;

/**
 * The skill cooldowns and slots the client was sent, and their resets on a class change.
 */
public final class OriginalsClientLifecycle {
    private OriginalsClientLifecycle() {}

    private static final Map<String, Integer> cooldownTicks = new HashMap<>(); // skill id -> ticks left when sent

    public static Integer getCooldown(String skillId) { return cooldownTicks.get(skillId); }

    public static void setCooldown(String skillId, int ticks) { cooldownTicks.put(skillId, ticks); }

    public static void clearCooldown(String skillId) { cooldownTicks.remove(skillId); }

    public static void resetAllCooldowns() { cooldownTicks.clear(); }

    // The active slots are the base mod's client copy of the slot assignments.
    public static void clearClientActiveSkillSlots() { RequestEquippedSkillsC2S.clientSlots = new CompoundTag(); }
}
