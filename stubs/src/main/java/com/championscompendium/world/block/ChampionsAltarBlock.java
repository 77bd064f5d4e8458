// Stand-in for the base mod's ChampionsAltarBlock.
package com.championscompendium.world.block;
public class ChampionsAltarBlock extends net.minecraft.world.level.block.Block {}
