/*
 * Builds the mod's single SimpleChannel and gives each message class an id, an encoder, a decoder
 * and a handler. register runs from the OriginalsMod constructor and must finish before any
 * message is sent.
 */
package com.norrelio.originals.network;

import com.norrelio.originals.OriginalsMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's one channel and its messages.
 */
public final class OriginalsNetwork {
    private OriginalsNetwork() {}

    /**
     * Both acceptance checks compare a peer's version with this one, so a peer that reports any
     * other version is refused.
     */
    private static final String PROTOCOL = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(OriginalsMod.MOD_ID, "main"), () -> PROTOCOL, PROTOCOL::equals, PROTOCOL::equals);

    public static void register() {
        // Ids follow call order from 0. Reordering or inserting a registration renumbers every
        // later message, and both sides must then register in the same order.
        int id = 0;
        // ChooseExpansionClassC2S gets id 0. The malformed-packet test relies on this by starting
        // its bytes with 0.
        CHANNEL.registerMessage(id++, ChooseExpansionClassC2S.class, ChooseExpansionClassC2S::encode, ChooseExpansionClassC2S::decode,
                ChooseExpansionClassC2S::handle);
        // Id 1 is the class sync the server sends on login.
        CHANNEL.registerMessage(id++, SyncRawClassV2S2C.class, SyncRawClassV2S2C::encode, SyncRawClassV2S2C::decode,
                SyncRawClassV2S2C::handle);
        // The older class sync stays registered for servers that still send it.
        CHANNEL.registerMessage(id++, SyncRawClassS2C.class, SyncRawClassS2C::encode, SyncRawClassS2C::decode,
                SyncRawClassS2C::handle);
        CHANNEL.registerMessage(id++, SyncBloodsenseStateS2C.class, SyncBloodsenseStateS2C::encode, SyncBloodsenseStateS2C::decode,
                SyncBloodsenseStateS2C::handle);
        CHANNEL.registerMessage(id++, SyncSkillCooldownS2C.class, SyncSkillCooldownS2C::encode, SyncSkillCooldownS2C::decode,
                SyncSkillCooldownS2C::handle);
        CHANNEL.registerMessage(id++, SyncCorruptionS2C.class, SyncCorruptionS2C::encode, SyncCorruptionS2C::decode,
                SyncCorruptionS2C::handle);
    }
}
