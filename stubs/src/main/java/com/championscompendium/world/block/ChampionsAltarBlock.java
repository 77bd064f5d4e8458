// Stand-in for the base mod's altar block.
package com.championscompendium.world.block;

public class ChampionsAltarBlock extends net.minecraft.world.level.block.Block {}
