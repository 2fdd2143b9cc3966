/* Stand-in of the Paper server: a player known by name. */
package org.bukkit;

public interface OfflinePlayer {

    String getName();
}
