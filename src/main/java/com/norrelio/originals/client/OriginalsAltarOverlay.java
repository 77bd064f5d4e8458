/*
 * Draws a spinning, bobbing item above every ChampionsAltarBlock near the player, but only while
 * the client-side class string names one of four classes, and each class gets its own item. The
 * work runs once per frame from the Forge render event, at a single stage. It reads the client
 * level, player and camera, works out animation values from game time, then scans a block box
 * around the player and draws at each altar found.
 */
package com.norrelio.originals.client;

import com.championscompendium.world.block.ChampionsAltarBlock;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class OriginalsAltarOverlay {
    private OriginalsAltarOverlay() {
    }

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        // Every other stage is ignored, so the scan and drawing happen only once per frame.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_ENTITIES) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null || mc.f_91074_ == null) return;

        // only for Hunter/Artificer/Ninja/Cursed
        String cls = OriginalsClientState.getRawClass();
        // The string literal is the receiver here, so a null class matches none of the four names
        // and the method returns below.
        boolean isHunter = "HUNTER".equalsIgnoreCase(cls);
        boolean isArtificer = "ARTIFICER".equalsIgnoreCase(cls);
        boolean isNinja = "NINJA".equalsIgnoreCase(cls);
        boolean isCursed = "CURSED".equalsIgnoreCase(cls);
        if (!(isHunter || isArtificer || isNinja || isCursed)) return;

        ClientLevel level = mc.f_91073_;
        var cam = event.getCamera();
        PoseStack pose = event.getPoseStack();
        var ir = mc.m_91291_();
        var source = mc.m_91269_().m_110104_();

        // choose item to render
        ItemStack toRender = isHunter ? new ItemStack(Items.f_42350_) : isArtificer ? new ItemStack(Items.f_42105_) : isNinja ? new ItemStack(Items.f_42707_) : new ItemStack(Items.f_220194_);

        float pt = event.getPartialTick();
        long gt = level.m_46467_();
        // Game time plus partial tick keeps the motion smooth between ticks, and dividing by 10
        // gives the sine a period of about 63 ticks. The bob swings 0.13 to 0.37, so the item sits
        // 1.23 to 1.47 above the block's base.
        float t = (gt + pt) / 10.0F;
        double bob = Math.sin(t) * 0.12d + 0.25d; // up-down bob
        float rotDeg = (gt + pt) * 3.0F; // slow spin

        // scan a small radius around player for altars
        BlockPos playerPos = mc.f_91074_.m_20183_();
        // A radius of 16 with dy from -2 to 2 checks 33 × 33 × 5 = 5445 positions every frame.
        int radius = 16;
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                for (int dy = -2; dy <= 2; dy++) {
                    BlockPos pos = playerPos.m_7918_(dx, dy, dz);
                    BlockState state = level.m_8055_(pos);
                    if (state == null) continue;
                    if (state.m_60734_() instanceof ChampionsAltarBlock) {
                        // This call and the one at the end of the block are a pair, so each
                        // altar's translate, rotate and scale starts again from the event's pose.
                        pose.m_85836_();
                        // The offset is the block centre minus the camera's coordinates, since the
                        // pose stack is drawn relative to the camera.
                        double x = pos.m_123341_() + 0.5 - cam.m_90583_().f_82479_;
                        double y = pos.m_123342_() + 1.1 + bob - cam.m_90583_().f_82480_;
                        double z = pos.m_123343_() + 0.5 - cam.m_90583_().f_82481_;
                        pose.m_85837_(x, y, z);
                        pose.m_252781_(Axis.f_252436_.m_252977_(rotDeg));
                        pose.m_85841_(1.25F, 1.25F, 1.25F);
                        ir.m_269128_(toRender, ItemDisplayContext.GROUND, 0xF000F0,
                                OverlayTexture.f_118083_, pose, source, level, 0);
                        pose.m_85849_();
                    }
                }
            }
        }
    }
}
