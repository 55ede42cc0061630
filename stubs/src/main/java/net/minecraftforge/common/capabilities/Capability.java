/** Stand-in for Forge's Capability: one kind of interface a block entity can offer. */
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
