// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.inventory.meta;

import java.util.List;

public interface ItemMeta {
	String getDisplayName();
	void setDisplayName(String name);
	List<String> getLore();
	void setLore(List<String> lore);
	void setUnbreakable(boolean unbreakable);
}
