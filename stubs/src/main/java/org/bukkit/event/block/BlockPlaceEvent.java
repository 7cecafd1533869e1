// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class BlockPlaceEvent extends Event implements Cancellable {

	private final Player player;
	private boolean cancelled;

	/**
	 * This stub carries only the player; Bukkit's event also gives the hand and the item being
	 * placed.
	 */
	public BlockPlaceEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {return player;}

	public boolean isCancelled() {return cancelled;}

	public void setCancelled(boolean cancel) {cancelled = cancel;}
}
