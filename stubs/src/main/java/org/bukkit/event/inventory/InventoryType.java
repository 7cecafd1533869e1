// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.event.inventory;

public enum InventoryType {
	;

	public enum SlotType {
		ARMOR, CONTAINER, QUICKBAR
	}
}
