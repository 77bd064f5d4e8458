// Stand-in for the base mod's PlayerClass.
package com.championscompendium.common;
public enum PlayerClass { WARRIOR, MAGE, ROGUE }
