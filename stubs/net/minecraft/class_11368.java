// Stand-in for the game's read view: a sign's lines.
package net.minecraft;

public record class_11368(String... lines) {}
