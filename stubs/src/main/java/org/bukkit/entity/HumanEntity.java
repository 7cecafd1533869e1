// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends CommandSender {
	PlayerInventory getInventory();
	void closeInventory();
	World getWorld();
	Location getLocation();
}
