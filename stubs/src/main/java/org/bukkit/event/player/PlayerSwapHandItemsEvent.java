// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class PlayerSwapHandItemsEvent extends Event implements Cancellable {

	private final Player player;
	private final ItemStack offHandItem;
	private boolean cancelled;

	public PlayerSwapHandItemsEvent(Player player, ItemStack offHandItem) {
		this.player = player;
		this.offHandItem = offHandItem;
	}

	public Player getPlayer() {return player;}

	/**
	 * Only the item bound for the off hand is held here; Bukkit's event also carries the main-hand
	 * item.
	 */
	public ItemStack getOffHandItem() {return offHandItem;}

	public boolean isCancelled() {return cancelled;}

	public void setCancelled(boolean cancel) {cancelled = cancel;}
}
