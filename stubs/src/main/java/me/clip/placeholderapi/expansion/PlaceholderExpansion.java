/* Stand-in of PlaceholderAPI: the base of an expansion answering %identifier_params%. */
package me.clip.placeholderapi.expansion;

import me.clip.placeholderapi.PlaceholderAPI;
import org.bukkit.OfflinePlayer;

public abstract class PlaceholderExpansion {

    public abstract String getIdentifier();

    public abstract String getAuthor();

    public abstract String getVersion();

    public boolean persist() {
        return false;
    }

    public String onRequest(OfflinePlayer player, String params) {
        return null;
    }

    /**
     * Always succeeds here; PlaceholderAPI's register can refuse an expansion.
     */
    public boolean register() {
        PlaceholderAPI.register(this);
        return true;
    }
}
