// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit;

public enum Material {
	AIR, BARRIER, DIRT, LEATHER_CHESTPLATE, CHAINMAIL_CHESTPLATE, IRON_CHESTPLATE, GOLDEN_CHESTPLATE, DIAMOND_CHESTPLATE;

	/**
	 * This stub only compares names case-insensitively; Bukkit also turns spaces into underscores
	 * and strips a minecraft: prefix.
	 */
	public static Material matchMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equalsIgnoreCase(name)) {return material;}
		}
		return null;
	}
}
