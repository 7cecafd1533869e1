// Stand-in for the Minecraft server's Bukkit API.
package stub;

import java.util.*;

import org.bukkit.inventory.meta.ItemMeta;

public class StubMeta implements ItemMeta {

	private String name = "";
	private List<String> lore;
	private boolean unbreakable;

	public StubMeta(StubMeta from) {
		if (from == null) {return;}
		name = from.name;
		lore = from.lore;
		unbreakable = from.unbreakable;
	}

	public String getDisplayName() {return name;}

	public void setDisplayName(String name) {this.name = name;}

	public List<String> getLore() {return lore == null ? null : new ArrayList<String>(lore);}

	public void setLore(List<String> lore) {this.lore = lore == null ? null : new ArrayList<String>(lore);}

	public void setUnbreakable(boolean unbreakable) {this.unbreakable = unbreakable;}

	private List<Object> key() {return Arrays.asList(name, lore, unbreakable);}

	@Override
	public boolean equals(Object o) {return o instanceof StubMeta && key().equals(((StubMeta) o).key());}

	@Override
	public int hashCode() {return key().hashCode();}
}
