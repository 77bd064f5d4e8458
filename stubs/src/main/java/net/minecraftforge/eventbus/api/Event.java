// Stand-in for Forge's event.
package net.minecraftforge.eventbus.api;

public class Event {}
