// Stand-in for the game's depth test functions.
package com.mojang.blaze3d.platform;

public enum DepthTestFunction { LEQUAL_DEPTH_TEST }
