// Stand-in for the base mod's RequestEquippedSkillsC2S.
package com.championscompendium.network;
import net.minecraft.nbt.CompoundTag;
public final class RequestEquippedSkillsC2S {
    private RequestEquippedSkillsC2S() {}
    public static CompoundTag clientSlots = new CompoundTag();
    public static void syncToClient(net.minecraft.server.level.ServerPlayer sp) { clientSlots = sp.getPersistentData().m_128469_("PlayerPersisted").m_6426_(); }
}
