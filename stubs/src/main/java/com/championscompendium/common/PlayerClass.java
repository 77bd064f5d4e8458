// Stand-in for the base mod's classes.
package com.championscompendium.common;

public enum PlayerClass { WARRIOR, MAGE, ROGUE }
