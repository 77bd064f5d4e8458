package com.norrelio.originals;

import com.norrelio.originals.entity.OriginalsEntities;
import com.norrelio.originals.network.OriginalsNetwork;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's entry point: Forge constructs it once, before any event is posted.
 */
@Mod(OriginalsMod.MOD_ID)
public final class OriginalsMod {
    public static final String MOD_ID = "champions_expansion_originals";

    public OriginalsMod() {
        OriginalsEntities.ENTITY_TYPES.register(FMLJavaModLoadingContext.get().getModEventBus());
        OriginalsNetwork.register();
    }
}
